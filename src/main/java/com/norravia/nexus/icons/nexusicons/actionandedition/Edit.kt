/*
 * Builds the Edit vector icon on first read and keeps it in a private file-level field, which
 * later reads return. The getter fills two paths on a 24 by 24 viewport: a slanted bar with two
 * openings cut into it, and a square frame left open at its top-right corner. Both paths use the
 * same solid fill and no stroke.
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
 * The cached field is checked first, so the Builder and path work run only on the first read;
 * after that the same ImageVector object comes back.
 */
val ActionAndEditionGroup.Edit: ImageVector
    get() {
        if (_edit != null) {
            return _edit!!
        }
        // The viewport and the default size are both 24, so one path unit is one dp at the default
        // size.
        _edit = Builder(name = "Edit", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // EvenOdd turns the two later subpaths, which lie inside this outline, into holes. For
            // example, the point (19.6, 4.4) is inside both the bar and the second subpath, so it
            // is crossed twice and left unpainted.
            path(fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(6.001f, 14.247f)
                lineTo(18.205f, 2.0f)
                horizontalLineTo(21.063f)
                lineTo(22.0f, 2.937f)
                verticalLineTo(5.795f)
                lineTo(9.754f, 17.999f)
                horizontalLineTo(6.001f)
                verticalLineTo(14.247f)
                close()
                moveTo(19.619f, 3.415f)
                lineTo(18.529f, 4.505f)
                lineTo(19.497f, 5.471f)
                lineTo(20.586f, 4.381f)
                lineTo(19.649f, 3.415f)
                horizontalLineTo(19.619f)
                close()
                moveTo(7.968f, 15.066f)
                lineTo(7.978f, 16.022f)
                lineTo(8.935f, 16.032f)
                lineTo(18.082f, 6.885f)
                lineTo(17.115f, 5.919f)
                lineTo(7.968f, 15.066f)
                close()
            }
            // This is one contour forming a frame with 2-unit sides and 1-unit chamfers. The top
            // reaches only x 13 and the right side starts only at y 13, which leaves the corner
            // open where the bar crosses it.
            path(fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(2.0f, 4.0f)
                lineTo(3.0f, 3.0f)
                horizontalLineTo(12.0f)
                lineTo(13.0f, 4.0f)
                lineTo(12.0f, 5.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(17.001f)
                verticalLineTo(14.0f)
                lineTo(18.0f, 13.0f)
                lineTo(19.0f, 14.0f)
                verticalLineTo(21.0f)
                lineTo(18.0f, 22.0f)
                horizontalLineTo(3.0f)
                lineTo(2.0f, 21.0f)
                verticalLineTo(4.0f)
                close()
            }
        }
                .build()
        return _edit!!
    }

/**
 * Holds the built icon, and stays null until Edit is first read.
 */
private var _edit: ImageVector? = null
