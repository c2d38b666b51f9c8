/*
 * Builds the Archive icon on the first read of this ActionAndEditionGroup extension property and
 * keeps it in a private variable for later reads. Two filled paths share one color: a downward
 * arrow drawn as a single contour, and a box made from three subpaths whose holes depend on
 * even-odd filling.
 */
package com.norravia.nexus.icons.nexusicons.actionandedition

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.norravia.nexus.icons.nexusicons.ActionAndEditionGroup

/**
 * Cache for the built icon; it stays null until the getter first completes a build.
 */
private var _archive: ImageVector? = null

public val ActionAndEditionGroup.Archive: ImageVector
    get() {
        if (_archive != null) {
            return _archive!!
        }
        _archive = Builder(
            name = "Archive",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF002F34)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Arrow: a stem 2.9 wide (x 10.592 to 13.492) runs from y 11 to 14, then a head
                // spanning x 8.042 to 16.042 meets at the tip (12.042, 18).
                moveTo(13.492f, 13.999f)
                horizontalLineTo(16.042f)
                lineTo(12.042f, 17.999f)
                lineTo(8.042f, 13.999f)
                horizontalLineTo(10.592f)
                verticalLineTo(10.999f)
                horizontalLineTo(13.492f)
                verticalLineTo(13.999f)
                close()
            }
            // EvenOdd turns the two later subpaths into holes. The body hole winds the same way as
            // the outer box, so under NonZero it would fill solid.
            path(
                fill = SolidColor(Color(0xFF002F34)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                moveTo(2.0f, 6.0f)
                lineTo(5.0f, 2.0f)
                horizontalLineTo(18.997f)
                lineTo(22.0f, 6.0f)
                verticalLineTo(20.0f)
                lineTo(20.0f, 22.0f)
                horizontalLineTo(4.0f)
                lineTo(2.0f, 20.0f)
                verticalLineTo(6.0f)
                close()
                // Lid gap from y 4 to about 5.97, which leaves a 2-unit strip along the top.
                moveTo(17.986f, 4.0f)
                lineTo(6.004f, 4.003f)
                lineTo(4.528f, 5.97f)
                horizontalLineTo(19.483f)
                lineTo(17.986f, 4.0f)
                close()
                // Body hole from x 4 to 20 and y 8 to 20, which leaves walls 2 units thick on the
                // sides and bottom.
                moveTo(20.0f, 20.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(8.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(20.0f)
                close()
            }
        }.build()

        return _archive!!
    }
