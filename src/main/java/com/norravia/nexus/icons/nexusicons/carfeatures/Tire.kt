/*
 * Builds a 24 by 24 tire icon as a Compose ImageVector and exposes it as an extension property on
 * CarFeaturesGroup. The getter builds the vector on the first read and stores it in the
 * file-private _tire field. Every later read returns that same stored instance. The icon is made
 * of nine filled paths that share one color: a hub disc, six spoke pieces and an outer ring.
 */
package com.norravia.nexus.icons.nexusicons.carfeatures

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

import com.norravia.nexus.icons.nexusicons.CarFeaturesGroup

/**
 * Reading this property is the only place the cache gets filled; code outside this file can reach
 * the icon only through it.
 */
public val CarFeaturesGroup.Tire: ImageVector
    get() {
        // A non-null cache means the icon was already built, so the build below is skipped.
        if (_tire != null) {
            return _tire!!
        }
        // The viewport is 24 by 24 units and the default size is 24 dp, so at the default size one
        // path unit draws as 1 dp.
        _tire = Builder(name = "Tire", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Every path uses the same opaque fill with no stroke, so the stroke width, cap, join
            // and miter settings do not affect what is drawn.
            path(fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Top spoke, spanning y 6.02 to about 9.46. Its outer and inner edges are curves
                // that bend around the centre near (12, 12), so it reads as an arc segment rather
                // than a plain rectangle.
                moveTo(11.309f, 9.462f)
                lineTo(10.444f, 6.234f)
                curveTo(10.944f, 6.098f, 11.468f, 6.02f, 12.011f, 6.02f)
                curveTo(12.547f, 6.02f, 13.063f, 6.096f, 13.557f, 6.228f)
                lineTo(12.693f, 9.455f)
                curveTo(12.474f, 9.396f, 12.249f, 9.355f, 12.011f, 9.355f)
                curveTo(11.767f, 9.355f, 11.534f, 9.399f, 11.309f, 9.462f)
                close()
            }
            path(fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Hub disc centred at (12.012, 12.008) with radius 1. Four cubic curves pass
                // through the right, bottom, left and top points, and each control point is offset
                // by 0.552 to approximate a circle.
                moveTo(12.012f, 11.008f)
                curveTo(12.564f, 11.008f, 13.012f, 11.456f, 13.012f, 12.008f)
                curveTo(13.012f, 12.561f, 12.564f, 13.008f, 12.012f, 13.008f)
                curveTo(11.46f, 13.008f, 11.012f, 12.561f, 11.012f, 12.008f)
                curveTo(11.012f, 11.456f, 11.46f, 11.008f, 12.012f, 11.008f)
                close()
            }
            path(fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Upper-right spoke. The six spoke pieces sit roughly 60 degrees apart, between
                // the hub and the inner edge of the ring.
                moveTo(13.896f, 10.142f)
                curveTo(14.222f, 10.47f, 14.453f, 10.887f, 14.571f, 11.349f)
                lineTo(17.796f, 10.486f)
                curveTo(17.524f, 9.45f, 16.989f, 8.521f, 16.254f, 7.784f)
                lineTo(13.896f, 10.142f)
                close()
            }
            path(fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Lower-right spoke.
                moveTo(16.221f, 16.264f)
                lineTo(13.861f, 13.905f)
                curveTo(14.189f, 13.586f, 14.424f, 13.179f, 14.553f, 12.727f)
                lineTo(17.781f, 13.593f)
                curveTo(17.499f, 14.619f, 16.957f, 15.537f, 16.221f, 16.264f)
                close()
            }
            path(fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Bottom spoke, which mirrors the top spoke across y = 12.
                moveTo(12.012f, 14.66f)
                curveTo(11.773f, 14.66f, 11.546f, 14.619f, 11.325f, 14.559f)
                lineTo(10.461f, 17.786f)
                curveTo(10.956f, 17.919f, 11.475f, 17.996f, 12.012f, 17.996f)
                curveTo(12.542f, 17.996f, 13.053f, 17.921f, 13.541f, 17.792f)
                lineTo(12.677f, 14.566f)
                curveTo(12.463f, 14.622f, 12.243f, 14.66f, 12.012f, 14.66f)
                close()
            }
            path(fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Lower-left spoke.
                moveTo(7.791f, 16.255f)
                curveTo(7.06f, 15.528f, 6.522f, 14.612f, 6.242f, 13.589f)
                lineTo(9.47f, 12.724f)
                curveTo(9.596f, 13.173f, 9.828f, 13.577f, 10.151f, 13.896f)
                lineTo(7.791f, 16.255f)
                close()
            }
            path(fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Upper-left spoke.
                moveTo(10.116f, 10.157f)
                lineTo(7.756f, 7.798f)
                curveTo(7.028f, 8.534f, 6.494f, 9.46f, 6.224f, 10.493f)
                lineTo(9.449f, 11.357f)
                curveTo(9.566f, 10.898f, 9.795f, 10.485f, 10.116f, 10.157f)
                close()
            }
            // EvenOdd fill turns the second, inner subpath into a hole. The result is a ring
            // between radius 9 and radius 7 around (12, 11.999), which makes the band 2 units
            // wide.
            path(fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                moveTo(3.0f, 11.999f)
                curveTo(3.0f, 7.028f, 7.03f, 2.999f, 12.0f, 2.999f)
                curveTo(16.971f, 2.999f, 21.0f, 7.028f, 21.0f, 11.999f)
                curveTo(21.0f, 16.97f, 16.971f, 20.999f, 12.0f, 20.999f)
                curveTo(7.03f, 20.999f, 3.0f, 16.97f, 3.0f, 11.999f)
                close()
                // Inner circle of radius 7. Any point inside it is crossed by both subpaths, so
                // even-odd counting leaves it unfilled.
                moveTo(19.0f, 11.999f)
                curveTo(19.0f, 8.14f, 15.86f, 4.999f, 12.0f, 4.999f)
                curveTo(8.141f, 4.999f, 5.0f, 8.14f, 5.0f, 11.999f)
                curveTo(5.0f, 15.859f, 8.141f, 18.999f, 12.0f, 18.999f)
                curveTo(15.86f, 18.999f, 19.0f, 15.859f, 19.0f, 11.999f)
                close()
            }
        }
        .build()
        // The cache was assigned just above, so this non-null assertion holds on the first call.
        return _tire!!
    }

/**
 * Cache for the built icon. It is null until the first read of Tire and is never reset by this
 * file.
 */
private var _tire: ImageVector? = null
