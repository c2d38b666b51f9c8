/*
 * Builds a 24×24 dp single-path vector icon and caches it in a file-private variable. The
 * ContentGroup extension getter builds it on first access and returns the stored instance
 * afterwards.
 */
package com.norravia.nexus.icons.nexusicons.content

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.norravia.nexus.icons.nexusicons.ContentGroup

private var _socialFacebook: ImageVector? = null

val ContentGroup.SocialFacebook: ImageVector
    get() {
        // Returning the cached value early skips the builder on every read after the first.
        _socialFacebook?.let { return it }
        _socialFacebook = ImageVector.Builder("SocialFacebook", 24.dp, 24.dp, 24f, 24f).apply {
            path(fill = SolidColor(Color(0xFF002F34)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                // One closed contour follows the left arc of a circle spanning x 2 to 22 and
                // climbs through a glyph outline between x 7.898 and 16.453. It then comes back
                // down at x 13.562 and closes along the right arc, so the glyph stays unfilled and
                // opens through the bottom of the circle between x 10.438 and 13.562.
                moveTo(12f, 1.999f)
                curveTo(6.477f, 1.999f, 2f, 6.504f, 2f, 12.061f)
                curveTo(2f, 17.082f, 5.657f, 21.245f, 10.438f, 21.999f)
                verticalLineTo(14.969f)
                horizontalLineTo(7.898f)
                verticalLineTo(12.061f)
                horizontalLineTo(10.438f)
                verticalLineTo(9.844f)
                curveTo(10.438f, 7.322f, 11.93f, 5.93f, 14.214f, 5.93f)
                curveTo(15.309f, 5.93f, 16.453f, 6.126f, 16.453f, 6.126f)
                verticalLineTo(8.603f)
                horizontalLineTo(15.192f)
                curveTo(13.95f, 8.603f, 13.562f, 9.378f, 13.562f, 10.173f)
                verticalLineTo(12.061f)
                horizontalLineTo(16.336f)
                lineTo(15.893f, 14.969f)
                horizontalLineTo(13.562f)
                verticalLineTo(21.999f)
                curveTo(18.343f, 21.245f, 22f, 17.082f, 22f, 12.061f)
                curveTo(22f, 6.504f, 17.523f, 1.999f, 12f, 1.999f)
                close()
            }
        }.build()
        // Cannot be null here, since the cache was set from build() just above.
        return _socialFacebook!!
    }
