/*
 * Builds a 24 by 24 vector image of four corner brackets with arrows pointing outward, and caches
 * it in a file-private nullable field. The getter builds through ImageVector.Builder only while
 * the field is null. It then stores the result and returns that same instance on every later read.
 * All four shapes are subpaths of one path, and each mirrors the others about the center point
 * (12, 12).
 */
package com.norravia.nexus.icons.nexusicons.navigation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.norravia.nexus.icons.nexusicons.NavigationGroup

public val NavigationGroup.FullscreenView: ImageVector
    get() {
        if (_fullscreenView != null) {
            return _fullscreenView!!
        }
        _fullscreenView = Builder(
            name = "FullscreenView", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The four subpaths do not overlap, so EvenOdd fills them the same way NonZero would.
            path(
                fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd
            ) {
                // In the top-left corner, legs along x 2 to 7 and y 2 to 7 meet at (2, 2). They
                // are joined to a diagonal shaft that ends at the edges (6.6, 8) and (8, 6.6).
                moveTo(8.0f, 3.0f)
                lineTo(7.0f, 2.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(7.0f)
                lineTo(3.0f, 8.0f)
                lineTo(4.0f, 7.0f)
                verticalLineTo(5.4f)
                lineTo(6.6f, 8.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(6.6f)
                lineTo(5.4f, 4.0f)
                horizontalLineTo(7.0f)
                lineTo(8.0f, 3.0f)
                close()
                // The top-right corner is the top-left mirrored across x 12; for example, x 2 maps
                // to 22 and x 5.4 maps to 18.6.
                moveTo(16.0f, 3.0f)
                lineTo(17.0f, 2.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(7.0f)
                lineTo(21.0f, 8.0f)
                lineTo(20.0f, 7.0f)
                verticalLineTo(5.4f)
                lineTo(17.4f, 8.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(6.6f)
                lineTo(18.6f, 4.0f)
                horizontalLineTo(17.0f)
                lineTo(16.0f, 3.0f)
                close()
                // The bottom-right corner is the top-right mirrored across y 12, so y 2 maps to 22
                // and y 5.4 maps to 18.6.
                moveTo(17.0f, 22.0f)
                lineTo(16.0f, 21.0f)
                lineTo(17.0f, 20.0f)
                horizontalLineTo(18.6f)
                lineTo(16.0f, 17.4f)
                verticalLineTo(16.0f)
                horizontalLineTo(17.4f)
                lineTo(20.0f, 18.6f)
                verticalLineTo(17.0f)
                lineTo(21.0f, 16.0f)
                lineTo(22.0f, 17.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(17.0f)
                close()
                // The bottom-left corner is the top-left mirrored across y 12, completing the set
                // of four.
                moveTo(8.0f, 21.0f)
                lineTo(7.0f, 22.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(17.0f)
                lineTo(3.0f, 16.0f)
                lineTo(4.0f, 17.0f)
                verticalLineTo(18.6f)
                lineTo(6.6f, 16.0f)
                horizontalLineTo(8.0f)
                verticalLineTo(17.4f)
                lineTo(5.4f, 20.0f)
                horizontalLineTo(7.0f)
                lineTo(8.0f, 21.0f)
                close()
            }
        }.build()
        return _fullscreenView!!
    }

/**
 * Caches the built image and stays null until the first read.
 */
private var _fullscreenView: ImageVector? = null
