/*
 * Builds a 24 by 24 vector icon on CarCategoriesGroup as one even-odd path: an outer outline,
 * traced last, with four cut-outs inside it. The first read runs the builder and stores the result
 * in the private variable, and later reads return that instance. The filled area lies inside the
 * outline but outside every cut-out, a band about 2 units wide.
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

private var _car1: ImageVector? = null

public val CarCategoriesGroup.car1: ImageVector
    get() {
        // `!!` is needed because Kotlin does not smart-cast a mutable top-level var after a null
        // check.
        if (_car1 != null) return _car1!!

        _car1 = ImageVector.Builder(
            name = "Car1",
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
                // This lower cut-out spans y 11.979 to 14.987. Arches cut up into its bottom edge,
                // peaking at y 12.96 above each circle centre.
                moveTo(21.0f, 14.987f)
                horizontalLineTo(20.68f)
                curveTo(20.119f, 13.793f, 18.916f, 12.96f, 17.511f, 12.96f)
                curveTo(16.106f, 12.96f, 14.904f, 13.793f, 14.342f, 14.987f)
                horizontalLineTo(9.68f)
                curveTo(9.119f, 13.793f, 7.916f, 12.96f, 6.511f, 12.96f)
                curveTo(5.106f, 12.96f, 3.904f, 13.793f, 3.342f, 14.987f)
                horizontalLineTo(3.0f)
                verticalLineTo(11.979f)
                horizontalLineTo(20.0f)
                curveTo(20.551f, 11.979f, 21.0f, 12.429f, 21.0f, 12.982f)
                verticalLineTo(14.987f)
                close()
                // These are circle cut-outs of radius about 1.51, centred at (17.511, 16.48) and
                // then at (6.511, 16.48), for example spanning x 16.0 to 19.022.
                moveTo(17.511f, 17.995f)
                curveTo(16.678f, 17.995f, 16.0f, 17.315f, 16.0f, 16.48f)
                curveTo(16.0f, 15.645f, 16.678f, 14.966f, 17.511f, 14.966f)
                curveTo(18.344f, 14.966f, 19.022f, 15.645f, 19.022f, 16.48f)
                curveTo(19.022f, 17.315f, 18.344f, 17.995f, 17.511f, 17.995f)
                close()
                moveTo(6.511f, 17.995f)
                curveTo(5.678f, 17.995f, 5.0f, 17.315f, 5.0f, 16.48f)
                curveTo(5.0f, 15.645f, 5.678f, 14.966f, 6.511f, 14.966f)
                curveTo(7.344f, 14.966f, 8.022f, 15.645f, 8.022f, 16.48f)
                curveTo(8.022f, 17.315f, 7.344f, 17.995f, 6.511f, 17.995f)
                close()
                // The upper cut-out is a separate subpath from the lower one, so the strip between
                // y 9.974 and 11.979 stays filled.
                moveTo(6.762f, 6.005f)
                horizontalLineTo(13.622f)
                lineTo(15.098f, 9.89f)
                lineTo(15.134f, 9.974f)
                horizontalLineTo(6.259f)
                lineTo(6.27f, 9.89f)
                lineTo(6.762f, 6.005f)
                close()
                // The outer outline sits about 2 units outside the cut-outs, y 4 against 6.005 at
                // the top. Its curves through (6.511, 20) and (17.511, 20) wrap the circles about
                // 2 units below their bottoms at 17.995.
                moveTo(20.0f, 9.974f)
                horizontalLineTo(17.27f)
                lineTo(15.0f, 4.0f)
                horizontalLineTo(5.0f)
                lineTo(4.244f, 9.974f)
                horizontalLineTo(2.0f)
                lineTo(1.0f, 10.976f)
                verticalLineTo(15.99f)
                lineTo(2.0f, 16.992f)
                horizontalLineTo(3.052f)
                curveTo(3.301f, 18.692f, 4.747f, 20.0f, 6.511f, 20.0f)
                curveTo(8.275f, 20.0f, 9.721f, 18.692f, 9.971f, 16.992f)
                horizontalLineTo(14.052f)
                curveTo(14.301f, 18.692f, 15.747f, 20.0f, 17.511f, 20.0f)
                curveTo(19.275f, 20.0f, 20.721f, 18.692f, 20.971f, 16.992f)
                horizontalLineTo(23.0f)
                verticalLineTo(12.982f)
                // This closing curve rounds the corner from (23, 12.982) back to the start point
                // (20, 9.974).
                curveTo(23.0f, 11.321f, 21.657f, 9.974f, 20.0f, 9.974f)
                close()
            }
        }.build()

        return _car1!!
    }
