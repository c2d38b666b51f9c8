/*
 * Builds a 24 by 24 vector icon on CarCategoriesGroup as one even-odd path: a large outline with
 * two cut-outs inside it. The first read fills the private variable, and later reads return that
 * same ImageVector without rebuilding.
 */
package com.norravia.nexus.icons.nexusicons.carcategories

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.norravia.nexus.icons.nexusicons.CarCategoriesGroup

private var _boat: ImageVector? = null

public val CarCategoriesGroup.boat: ImageVector
    get() {
        // Kotlin will not smart-cast this mutable top-level var, hence `!!` after the null check.
        if (_boat != null) return _boat!!

        _boat = ImageVector.Builder(
            name = "Boat",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF002F34)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // This is the lower cut-out. Its edges sit 2 units inside the outline, x 3 against
                // 1 and y 17.994 against 20.
                moveTo(3.0f, 14.028f)
                horizontalLineTo(20.636f)
                curveTo(20.229f, 15.179f, 19.557f, 17.157f, 19.002f, 17.455f)
                lineTo(17.998f, 17.994f)
                horizontalLineTo(3.0f)
                verticalLineTo(14.028f)
                close()
                // This is the upper cut-out. Its bottom at y 12.02 is 2 units above the lower
                // cut-out's top at 14.028, which leaves a filled band between them.
                moveTo(17.185f, 12.02f)
                horizontalLineTo(12.49f)
                lineTo(11.24f, 7.006f)
                horizontalLineTo(14.024f)
                lineTo(14.826f, 7.468f)
                lineTo(17.185f, 12.02f)
                close()
                // The outer outline is traced last. Under EvenOdd, any point inside it and one
                // cut-out crosses two boundaries and is left unfilled.
                moveTo(1.0f, 12.023f)
                verticalLineTo(18.997f)
                lineTo(2.0f, 20.0f)
                horizontalLineTo(18.5f)
                lineTo(19.947f, 19.223f)
                curveTo(21.626f, 18.319f, 23.0f, 14.179f, 23.0f, 12.267f)
                curveTo(23.0f, 12.132f, 22.891f, 12.023f, 22.756f, 12.023f)
                horizontalLineTo(19.502f)
                lineTo(16.285f, 5.995f)
                lineTo(14.557f, 5.0f)
                horizontalLineTo(9.973f)
                lineTo(9.0f, 6.235f)
                lineTo(10.435f, 12.023f)
                horizontalLineTo(1.0f)
                close()
            }
        }.build()

        return _boat!!
    }
