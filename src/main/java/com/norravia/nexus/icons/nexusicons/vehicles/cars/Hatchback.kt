/*
 * Builds a hatchback silhouette as a lazily created ImageVector, cached in a file-private field on
 * the first read of its CarsGroup extension property. A single even-odd path in a 48x24 viewport
 * holds the outer outline plus nested cutouts for the body panel, two wheel hubs and three
 * windows.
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
 * Null until the first read of Hatchback, and only that getter assigns it.
 */
private var _hatchback: ImageVector? = null

public val CarsGroup.Hatchback: ImageVector
    get() {
        // Cached fast path, so the path data below is built only once.
        if (_hatchback != null) return _hatchback!!

        _hatchback = Builder(
            name = "Hatchback",
            defaultWidth = 48.dp,
            defaultHeight = 24.dp,
            viewportWidth = 48f,
            viewportHeight = 24f,
        ).apply {
            // EvenOdd turns each subpath nested inside the final outline into a hole. The stroke
            // settings have no visible effect because stroke is null.
            path(
                fill = SolidColor(Color(0xFF002F34)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd,
            ) {
                // Body panel cutout, with wheel arcs that rise to y=14 above the hubs. The steps
                // at x 5 to 6, y 13 to 15, and at x 41.002 to about 42.55, y 11 to 13, leave two
                // small rectangles outside the panel, so they stay filled.
                moveTo(41.997f, 16.088f)
                lineTo(41.354f, 17.0f)
                horizontalLineTo(39.416f)
                curveTo(39.145f, 15.338f, 37.654f, 14.0f, 35.916f, 14.0f)
                curveTo(34.176f, 14.0f, 32.802f, 15.338f, 32.531f, 17.0f)
                horizontalLineTo(13.5f)
                curveTo(13.229f, 15.338f, 11.738f, 14.0f, 10.0f, 14.0f)
                curveTo(8.238f, 14.0f, 6.795f, 15.306f, 6.55f, 17.0f)
                horizontalLineTo(5.414f)
                lineTo(5.0f, 16.586f)
                verticalLineTo(15.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(5.0f)
                lineTo(5.0f, 12.5f)
                curveTo(6.868f, 11.71f, 12.501f, 11.0f, 14.999f, 11.0f)
                horizontalLineTo(15.332f)
                lineTo(15.354f, 10.984f)
                lineTo(41.398f, 9.598f)
                lineTo(42.527f, 11.0f)
                horizontalLineTo(41.002f)
                verticalLineTo(13.0f)
                horizontalLineTo(42.572f)
                lineTo(41.997f, 16.088f)
                close()
                // Hub holes of radius 1.5, centred at (35.916, 17.5) and then (10, 17.5). The ring
                // around each hole stays filled because the panel arc stops at y=14 above it.
                moveTo(35.916f, 19.0f)
                curveTo(35.088f, 19.0f, 34.416f, 18.327f, 34.416f, 17.5f)
                curveTo(34.416f, 16.673f, 35.088f, 16.0f, 35.916f, 16.0f)
                curveTo(36.742f, 16.0f, 37.416f, 16.673f, 37.416f, 17.5f)
                curveTo(37.416f, 18.327f, 36.742f, 19.0f, 35.916f, 19.0f)
                close()
                moveTo(10.0f, 19.0f)
                curveTo(9.172f, 19.0f, 8.5f, 18.327f, 8.5f, 17.5f)
                curveTo(8.5f, 16.673f, 9.172f, 16.0f, 10.0f, 16.0f)
                curveTo(10.826f, 16.0f, 11.5f, 16.673f, 11.5f, 17.5f)
                curveTo(11.5f, 18.327f, 10.826f, 19.0f, 10.0f, 19.0f)
                close()
                // Three window cutouts between y=5 and about y=8.8. Filled strips at x 26 to 28
                // and x 34.34 to 35.826 separate them.
                moveTo(23.332f, 5.0f)
                horizontalLineTo(26.0f)
                verticalLineTo(8.415f)
                lineTo(18.229f, 8.827f)
                lineTo(23.332f, 5.0f)
                close()
                moveTo(34.34f, 7.968f)
                lineTo(28.0f, 8.309f)
                verticalLineTo(5.0f)
                horizontalLineTo(33.792f)
                lineTo(34.34f, 7.968f)
                close()
                // The slanted edge from (37.455, 5) to (39.755, 7.682) has the same slope, about
                // 1.17, as the outline's rear edge from (38.375, 3) to (45, 10.726). This keeps
                // the border between them an even width.
                moveTo(39.755f, 7.682f)
                lineTo(36.354f, 7.861f)
                lineTo(35.826f, 5.0f)
                horizontalLineTo(37.455f)
                lineTo(39.755f, 7.682f)
                close()
                // Outer outline. It runs along the roof at y=3, down the windscreen slope to
                // (14.659, 9.005) and over the bonnet to x=3, cuts a chamfered corner to (4.586,
                // 19), bulges to y=21 under each wheel, and climbs a rear edge from (45, 10.726)
                // back to the roof.
                moveTo(38.375f, 3.0f)
                horizontalLineTo(22.666f)
                lineTo(14.659f, 9.005f)
                curveTo(11.936f, 9.075f, 5.193f, 9.833f, 3.421f, 11.091f)
                lineTo(3.0f, 11.39f)
                lineTo(3.0f, 17.414f)
                lineTo(4.586f, 19.0f)
                horizontalLineTo(6.85f)
                curveTo(7.412f, 20.18f, 8.605f, 21.0f, 10.0f, 21.0f)
                curveTo(11.42f, 21.0f, 12.695f, 20.215f, 13.243f, 19.0f)
                horizontalLineTo(32.787f)
                curveTo(33.336f, 20.215f, 34.495f, 21.0f, 35.916f, 21.0f)
                curveTo(37.336f, 21.0f, 38.611f, 20.215f, 39.159f, 19.0f)
                horizontalLineTo(42.416f)
                lineTo(43.859f, 17.026f)
                lineTo(45.0f, 10.726f)
                lineTo(38.375f, 3.0f)
                close()
            }
        }.build()

        return _hatchback!!
    }
