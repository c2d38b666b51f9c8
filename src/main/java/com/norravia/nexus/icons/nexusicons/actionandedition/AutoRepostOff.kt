/*
 * Builds the AutoRepostOff icon on the first read of this ActionAndEditionGroup extension property
 * and caches it for later reads. Three NonZero paths in one color form two upright bars inside a
 * circular arrow.
 */
package com.norravia.nexus.icons.nexusicons.actionandedition

import androidx.compose.ui.graphics.Color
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
 * Stays null until the first build; nothing here clears it.
 */
private var _autoRepostOff: ImageVector? = null

public val ActionAndEditionGroup.AutoRepostOff: ImageVector
    get() {
        if (_autoRepostOff != null) {
            return _autoRepostOff!!
        }
        _autoRepostOff = Builder(
            name = "AutoRepostOff",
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
                // Left bar, 2 wide and 8 tall. The right bar below sits 2 units further right,
                // leaving a gap from x 11.1 to 13.1.
                moveTo(11.1f, 8.0f)
                horizontalLineTo(9.1f)
                verticalLineTo(16.0f)
                horizontalLineTo(11.1f)
                verticalLineTo(8.0f)
                close()
            }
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
                moveTo(15.1f, 8.0f)
                horizontalLineTo(13.1f)
                verticalLineTo(16.0f)
                horizontalLineTo(15.1f)
                verticalLineTo(8.0f)
                close()
            }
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
                // The contour starts at the arrow tip (22.3, 12.6) and runs the outer arc of
                // radius 10 about (12, 12) from the top round the left and bottom. It steps in at
                // the opening from (21.2, 16) to (19.4, 15.2), then follows the inner arc of
                // radius 8 back to the arrowhead base at (17.7, 9.2).
                moveTo(22.3f, 12.6f)
                lineTo(22.9f, 6.9f)
                lineTo(21.1f, 7.7f)
                curveTo(19.4f, 4.2f, 15.9f, 2.0f, 12.0f, 2.0f)
                // Outer control points sit 5.5 from their anchors on radius 10, and inner ones 4.4
                // on radius 8; both are 0.55 times the radius, the usual quarter-circle
                // approximation.
                curveTo(6.5f, 2.0f, 2.0f, 6.5f, 2.0f, 12.0f)
                curveTo(2.0f, 17.5f, 6.5f, 22.0f, 12.0f, 22.0f)
                curveTo(16.0f, 22.0f, 19.6f, 19.6f, 21.2f, 16.0f)
                lineTo(19.4f, 15.2f)
                curveTo(18.1f, 18.1f, 15.2f, 20.0f, 12.0f, 20.0f)
                curveTo(7.6f, 20.0f, 4.0f, 16.4f, 4.0f, 12.0f)
                curveTo(4.0f, 7.6f, 7.6f, 4.0f, 12.0f, 4.0f)
                curveTo(15.1f, 4.0f, 17.9f, 5.8f, 19.2f, 8.5f)
                lineTo(17.7f, 9.2f)
                lineTo(22.3f, 12.6f)
                close()
            }
        }.build()

        return _autoRepostOff!!
    }
