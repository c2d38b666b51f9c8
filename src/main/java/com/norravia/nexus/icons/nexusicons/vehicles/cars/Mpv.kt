/*
 * Builds an MPV silhouette as a cached ImageVector. A CarsGroup extension property returns it and
 * fills a file-private field on the first read. It uses a 48x24 viewport with a single even-odd
 * path in one colour. The outer outline comes last, and the panel, hubs and windows nest inside it
 * as cutouts.
 */
package com.norravia.nexus.icons.nexusicons.vehicles.cars

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.norravia.nexus.icons.nexusicons.vehicles.CarsGroup

/**
 * Null until the first read of Mpv, and only that getter assigns it.
 */
private var _mpv: ImageVector? = null

public val CarsGroup.Mpv: ImageVector
    get() {
        // Cached fast path, so the vector is built once.
        if (_mpv != null) return _mpv!!

        _mpv = Builder(
            name = "Mpv",
            defaultWidth = 48.dp,
            defaultHeight = 24.dp,
            viewportWidth = 48f,
            viewportHeight = 24f,
        ).apply {
            // The stroke is null, so only the even-odd fill draws and every nested subpath becomes
            // a hole.
            path(
                fill = SolidColor(Color(0xFF002F34)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd,
            ) {
                // Body panel cutout, whose rear edge is the vertical line at x=43.999. The notches
                // at x 41.999 to 43.999, y 12 to 14, and at x 4 to 6, y 14 to 16, stay as filled
                // blocks. The arcs rise to y=15, so the wheels below them stay solid.
                moveTo(43.999f, 14.0f)
                verticalLineTo(17.521f)
                lineTo(43.585f, 17.935f)
                horizontalLineTo(40.442f)
                curveTo(40.171f, 16.271f, 38.739f, 15.0f, 37.0f, 15.0f)
                curveTo(35.26f, 15.0f, 33.828f, 16.271f, 33.557f, 17.935f)
                horizontalLineTo(14.967f)
                curveTo(14.694f, 16.271f, 13.263f, 15.0f, 11.523f, 15.0f)
                curveTo(9.762f, 15.0f, 8.318f, 16.306f, 8.074f, 18.0f)
                horizontalLineTo(5.2f)
                curveTo(4.933f, 17.718f, 4.469f, 16.873f, 4.098f, 16.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(14.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(13.209f)
                curveTo(5.555f, 12.505f, 9.059f, 11.471f, 11.122f, 10.999f)
                lineTo(43.999f, 10.627f)
                verticalLineTo(12.0f)
                horizontalLineTo(41.999f)
                verticalLineTo(14.0f)
                horizontalLineTo(43.999f)
                close()
                // Hub holes of radius 1.5, centred at (37, 18.5) and (11.523, 18.5), each drawn
                // from four quarter curves.
                moveTo(37.0f, 20.0f)
                curveTo(36.172f, 20.0f, 35.5f, 19.327f, 35.5f, 18.5f)
                curveTo(35.5f, 17.673f, 36.172f, 17.0f, 37.0f, 17.0f)
                curveTo(37.826f, 17.0f, 38.5f, 17.673f, 38.5f, 18.5f)
                curveTo(38.5f, 19.327f, 37.826f, 20.0f, 37.0f, 20.0f)
                close()
                moveTo(11.523f, 20.0f)
                curveTo(10.696f, 20.0f, 10.023f, 19.327f, 10.023f, 18.5f)
                curveTo(10.023f, 17.673f, 10.696f, 17.0f, 11.523f, 17.0f)
                curveTo(12.351f, 17.0f, 13.023f, 17.673f, 13.023f, 18.5f)
                curveTo(13.023f, 19.327f, 12.351f, 20.0f, 11.523f, 20.0f)
                close()
                // Front window. Its top curve from (15.961, 7.064) to (21.542, 5) follows the
                // outline's rounded roof front, two units inside it at the right end.
                moveTo(15.961f, 7.064f)
                curveTo(17.513f, 5.733f, 19.495f, 5.0f, 21.542f, 5.0f)
                horizontalLineTo(24.0f)
                verticalLineTo(8.853f)
                lineTo(13.738f, 8.969f)
                lineTo(15.961f, 7.064f)
                close()
                // Middle and rear windows. Filled strips at x 24 to 26 and x 34.7 to 36.156
                // separate the three windows.
                moveTo(34.7f, 8.731f)
                lineTo(26.0f, 8.83f)
                verticalLineTo(5.0f)
                horizontalLineTo(34.135f)
                lineTo(34.7f, 8.731f)
                close()
                moveTo(43.338f, 8.634f)
                lineTo(36.719f, 8.709f)
                lineTo(36.156f, 5.0f)
                horizontalLineTo(41.399f)
                lineTo(43.338f, 8.634f)
                close()
                // Outer outline. It runs along the roof at y=3, round a curved corner to (14.659,
                // 5.546), straight to (10.535, 9.081) and over the bonnet to x=2. It bulges to
                // y=22 under each wheel and has a vertical rear edge at x=45.999 from y=18.348 to
                // 9.375.
                moveTo(42.599f, 3.0f)
                horizontalLineTo(21.542f)
                curveTo(19.018f, 3.0f, 16.573f, 3.904f, 14.659f, 5.546f)
                lineTo(10.535f, 9.081f)
                curveTo(8.59f, 9.539f, 4.027f, 10.815f, 2.485f, 11.741f)
                lineTo(2.0f, 12.032f)
                verticalLineTo(16.145f)
                lineTo(2.067f, 16.318f)
                curveTo(3.488f, 20.0f, 4.626f, 20.0f, 5.0f, 20.0f)
                horizontalLineTo(8.373f)
                curveTo(8.936f, 21.179f, 10.13f, 22.0f, 11.523f, 22.0f)
                curveTo(12.943f, 22.0f, 14.16f, 21.15f, 14.709f, 19.935f)
                horizontalLineTo(33.814f)
                curveTo(34.362f, 21.15f, 35.579f, 22.0f, 37.0f, 22.0f)
                curveTo(38.42f, 22.0f, 39.637f, 21.15f, 40.186f, 19.935f)
                horizontalLineTo(44.413f)
                lineTo(45.999f, 18.348f)
                verticalLineTo(9.375f)
                lineTo(42.599f, 3.0f)
                close()
            }
        }.build()

        return _mpv!!
    }
