/*
 * Builds the EyeHidden vector icon on first read and caches it in a private file-level field,
 * which later reads return. It draws on a 24 by 24 viewport with three paths that share one solid
 * fill. The first path joins a diagonal slash to the eye outline and pupil on the upper-right side
 * of the slash. The other two fill the pupil and outline on the lower-left side. Those two pieces
 * stop short of the slash, so a gap separates them from it.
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
 * After the first read, this returns the stored instance without rebuilding any paths.
 */
val ActionAndEditionGroup.EyeHidden: ImageVector
    get() {
        if (_eyeHidden != null) {
            return _eyeHidden!!
        }
        _eyeHidden = Builder(name = "EyeHidden", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The first subpath encloses the slash together with the whole upper-right half of the
            // eye. Under EvenOdd the second subpath, which lies inside it, becomes a hole.
            path(fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(18.443f, 16.946f)
                curveTo(20.156f, 15.708f, 21.365f, 13.989f, 22.0f, 12.0f)
                curveTo(20.709f, 7.953f, 16.789f, 5.0f, 12.042f, 5.0f)
                curveTo(10.405f, 5.0f, 8.861f, 5.359f, 7.482f, 5.985f)
                // These steps trace the slash as a band. Its lower-left edge runs from (2, 3.375)
                // to (20.586, 22), and its upper edge ends at (18.443, 16.946). Both edges have a
                // slope close to 1.
                lineTo(3.498f, 2.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(3.375f)
                lineTo(20.586f, 22.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(20.586f)
                lineTo(18.443f, 16.946f)
                close()
                // This hole empties the area between the inner eye edge and the pupil arc, so the
                // upper-right part of the pupil stays filled.
                moveTo(12.042f, 7.0f)
                curveTo(15.546f, 7.0f, 18.621f, 9.026f, 19.87f, 12.0f)
                curveTo(19.27f, 13.43f, 18.3f, 14.624f, 16.987f, 15.49f)
                // The points (14.759, 13.262) and (10.78, 9.283) both satisfy y ≈ x − 1.5. This
                // puts the hole's straight edges on the slash's upper edge.
                lineTo(14.759f, 13.262f)
                curveTo(14.939f, 12.879f, 15.042f, 12.452f, 15.042f, 12.0f)
                curveTo(15.042f, 10.343f, 13.699f, 9.0f, 12.042f, 9.0f)
                curveTo(11.59f, 9.0f, 11.163f, 9.103f, 10.78f, 9.283f)
                lineTo(9.038f, 7.54f)
                curveTo(9.982f, 7.203f, 10.991f, 7.0f, 12.042f, 7.0f)
                close()
            }
            // This path is the lower-left part of the pupil, cut by a straight edge from (12.245,
            // 14.979) to (9.062, 11.797). It is a single contour with no inner circle.
            path(fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // The cut edge lies on y ≈ x + 2.73, while the slash's lower edge lies on y ≈ x +
                // 1.375. For example, at x 14.024 the slash ends at about y 15.4 and the next
                // piece starts at 16.758, a gap of about 1.36 units.
                moveTo(12.245f, 14.979f)
                lineTo(9.062f, 11.797f)
                curveTo(9.06f, 11.824f, 9.057f, 11.851f, 9.053f, 11.879f)
                curveTo(9.047f, 11.919f, 9.041f, 11.959f, 9.041f, 12.0f)
                curveTo(9.041f, 13.658f, 10.385f, 15.0f, 12.041f, 15.0f)
                curveTo(12.083f, 15.0f, 12.123f, 14.995f, 12.163f, 14.989f)
                curveTo(12.191f, 14.985f, 12.218f, 14.981f, 12.245f, 14.979f)
                close()
            }
            // This path is the lower-left part of the eye outline, 2 units thick. It ends in two
            // straight cuts along the same y ≈ x + 2.73 line.
            path(fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                moveTo(4.13f, 12.0f)
                curveTo(5.379f, 14.974f, 8.538f, 17.0f, 12.042f, 17.0f)
                curveTo(12.722f, 17.0f, 13.381f, 16.903f, 14.024f, 16.758f)
                // The cut from (14.024, 16.758) to (15.659, 18.393) moves 1.635 in each direction,
                // so it runs at 45 degrees, parallel to the slash.
                lineTo(15.659f, 18.393f)
                curveTo(14.531f, 18.782f, 13.315f, 19.0f, 12.042f, 19.0f)
                curveTo(7.295f, 19.0f, 3.291f, 16.047f, 2.0f, 12.0f)
                curveTo(2.54f, 10.308f, 3.559f, 8.811f, 4.904f, 7.637f)
                lineTo(6.327f, 9.061f)
                curveTo(5.374f, 9.862f, 4.609f, 10.859f, 4.13f, 12.0f)
                close()
            }
        }
                .build()
        return _eyeHidden!!
    }

/**
 * Holds the built icon, and stays null until EyeHidden is first read.
 */
private var _eyeHidden: ImageVector? = null
