/*
 * Builds a 24 by 24 vector icon on ActionAndEditionGroup and caches it in a private top-level
 * variable. The first read finds the variable null, runs the builder and stores the result, and
 * every later read returns that same ImageVector. The image is one even-odd path: the last subpath
 * is the outer outline, and the three subpaths before it become cut-outs.
 */
package com.norravia.nexus.icons.nexusicons.actionandedition

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.norravia.nexus.icons.nexusicons.ActionAndEditionGroup

private var _unreadMessages: ImageVector? = null

public val ActionAndEditionGroup.unreadMessages: ImageVector
    get() {
        // Kotlin will not smart-cast a mutable top-level var after a null check, so `!!` is needed
        // here and in the final return.
        if (_unreadMessages != null) return _unreadMessages!!

        _unreadMessages = ImageVector.Builder(
            name = "UnreadMessages",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With EvenOdd, a point inside the outline and one cut-out crosses two boundaries and
            // stays empty. For example, (14, 18) lies inside both the second subpath and the last
            // one.
            path(
                fill = SolidColor(Color(0xFF002F34)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(20.0f, 10.983f)
                lineTo(14.005f, 14.43f)
                lineTo(8.0f, 10.987f)
                verticalLineTo(10.982f)
                lineTo(20.0f, 10.983f)
                close()
                moveTo(20.0f, 20.004f)
                horizontalLineTo(8.0f)
                verticalLineTo(13.292f)
                lineTo(14.008f, 16.737f)
                lineTo(20.0f, 13.29f)
                verticalLineTo(20.004f)
                close()
                moveTo(6.0f, 9.982f)
                verticalLineTo(17.01f)
                horizontalLineTo(3.996f)
                lineTo(4.015f, 7.761f)
                lineTo(9.979f, 4.309f)
                verticalLineTo(4.306f)
                lineTo(16.004f, 7.772f)
                verticalLineTo(8.982f)
                horizontalLineTo(7.0f)
                // The control points lie on the straight line from (7, 8.982) to (6, 9.982), so
                // this curve draws a one-unit diagonal cut, not a rounded corner.
                curveTo(6.61f, 9.373f, 6.391f, 9.591f, 6.0f, 9.982f)
                close()
                // The outer outline sits 2 units outside the cut-outs, x 2.004 against 3.996 on
                // the left and y 22.004 against 20.004 at the bottom, which sets the width of the
                // drawn band.
                moveTo(21.0f, 8.982f)
                horizontalLineTo(18.004f)
                verticalLineTo(6.618f)
                lineTo(9.979f, 2.0f)
                lineTo(2.004f, 6.607f)
                verticalLineTo(17.992f)
                lineTo(2.949f, 19.004f)
                horizontalLineTo(6.0f)
                verticalLineTo(21.004f)
                curveTo(6.391f, 21.394f, 6.61f, 21.613f, 7.0f, 22.004f)
                horizontalLineTo(21.0f)
                curveTo(21.39f, 21.613f, 21.609f, 21.394f, 22.0f, 21.004f)
                verticalLineTo(9.982f)
                curveTo(21.609f, 9.591f, 21.39f, 9.373f, 21.0f, 8.982f)
                close()
            }
        }.build()

        return _unreadMessages!!
    }
