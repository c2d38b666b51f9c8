/*
 * Builds the AutoRepostOn icon on the first read of this ActionAndEditionGroup extension property
 * and caches it in a private variable. Two NonZero paths share one color: a circular arrow open at
 * the lower right, and a zigzag shape inside it.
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
 * Null until the getter's first build, then reused by every later read.
 */
private var _autoRepostOn: ImageVector? = null

public val ActionAndEditionGroup.AutoRepostOn: ImageVector
    get() {
        if (_autoRepostOn != null) {
            return _autoRepostOn!!
        }
        _autoRepostOn = Builder(
            name = "AutoRepostOn",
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
                // The contour starts at the lower-right opening and runs the inner arc, about 8
                // from (12, 12) as at (12.86, 19.964), round to (18.844, 7.784). The arrowhead
                // spans from (17.387, 8.614) to the tip (22.31, 11.474) and on to (22.334, 5.795).
                // The outer arc, about 10 from the center as at (11.001, 2.053), then returns to
                // (21.159, 16.118).
                moveTo(20.698f, 14.751f)
                lineTo(19.347f, 15.281f)
                curveTo(18.181f, 17.861f, 15.73f, 19.668f, 12.86f, 19.964f)
                curveTo(8.454f, 20.418f, 4.499f, 17.215f, 4.043f, 12.824f)
                curveTo(3.587f, 8.434f, 6.801f, 4.49f, 11.206f, 4.037f)
                curveTo(14.272f, 3.721f, 17.226f, 5.192f, 18.844f, 7.784f)
                lineTo(17.387f, 8.614f)
                lineTo(22.31f, 11.474f)
                lineTo(22.334f, 5.795f)
                lineTo(20.58f, 6.794f)
                curveTo(18.568f, 3.517f, 14.855f, 1.655f, 11.001f, 2.053f)
                curveTo(5.498f, 2.621f, 1.484f, 7.545f, 2.054f, 13.03f)
                curveTo(2.624f, 18.515f, 7.563f, 22.514f, 13.066f, 21.946f)
                curveTo(16.642f, 21.577f, 19.699f, 19.33f, 21.159f, 16.118f)
                lineTo(20.698f, 14.751f)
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
                // Six-corner zigzag spanning x 8.8 to 15.2 and y 6 to 18; its farthest corner,
                // (15.2, 11), is about 3.35 from (12, 12), well inside the inner arc.
                moveTo(15.2f, 11.0f)
                horizontalLineTo(12.2f)
                lineTo(13.0f, 6.0f)
                lineTo(8.8f, 13.0f)
                horizontalLineTo(11.9f)
                lineTo(11.0f, 18.0f)
                lineTo(15.2f, 11.0f)
                close()
            }
        }.build()

        return _autoRepostOn!!
    }
