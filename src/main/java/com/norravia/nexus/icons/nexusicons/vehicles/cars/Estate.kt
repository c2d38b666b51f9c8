/*
 * Builds an estate-car silhouette as a Compose ImageVector and exposes it as an extension property
 * on CarsGroup, caching it in a file-private field. The first read runs the Builder and stores the
 * result, and later reads return that same instance. The 48x24 viewport matches the 48x24 dp
 * default size, so one path unit is one dp. The whole icon is one even-odd filled path, so every
 * subpath nested inside the outer outline becomes a cutout.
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
 * Null until the first read of Estate, and only that getter assigns it.
 */
private var _estate: ImageVector? = null

public val CarsGroup.Estate: ImageVector
    get() {
        // Returns the cached instance, so the path commands below run only on the first read.
        if (_estate != null) return _estate!!

        _estate = Builder(
            name = "Estate",
            defaultWidth = 48.dp,
            defaultHeight = 24.dp,
            viewportWidth = 48f,
            viewportHeight = 24f,
        ).apply {
            // The stroke is null, so only the fill draws and the cap, join and miter settings have
            // no visible effect. EvenOdd fills a point that lies inside an odd number of subpaths.
            // For example, (37, 15) lies only inside the outline and is filled, while (37, 17.5)
            // also lies inside a hub circle and is left empty.
            path(
                fill = SolidColor(Color(0xFF002F34)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd,
            ) {
                // Lower body panel, cut out of the outline. Its arcs around x=37 and x=10.523 rise
                // to y=14, so the outline's area below each arc stays filled as a wheel. The
                // notches at x 41.999 to 43.7, y 12 to 14, and at x 4 to 6, y 13 to 15, fall
                // outside the panel and stay as solid blocks.
                moveTo(43.7f, 12.0f)
                horizontalLineTo(41.999f)
                verticalLineTo(14.0f)
                horizontalLineTo(43.412f)
                lineTo(43.056f, 16.463f)
                lineTo(42.585f, 16.935f)
                horizontalLineTo(40.442f)
                curveTo(40.171f, 15.272f, 38.738f, 14.0f, 37.0f, 14.0f)
                curveTo(35.26f, 14.0f, 33.828f, 15.272f, 33.556f, 16.935f)
                horizontalLineTo(13.966f)
                curveTo(13.694f, 15.272f, 12.263f, 14.0f, 10.523f, 14.0f)
                curveTo(8.762f, 14.0f, 7.318f, 15.306f, 7.074f, 17.0f)
                horizontalLineTo(5.2f)
                curveTo(4.932f, 16.718f, 4.469f, 15.873f, 4.097f, 15.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(12.265f)
                curveTo(6.001f, 11.664f, 12.365f, 11.0f, 14.999f, 11.0f)
                horizontalLineTo(15.319f)
                lineTo(15.325f, 10.996f)
                lineTo(43.897f, 10.629f)
                lineTo(43.7f, 12.0f)
                close()
                // Hub holes of radius 1.5, centred at (37, 17.5) and then (10.523, 17.5), each
                // drawn from four quarter curves.
                moveTo(37.0f, 19.0f)
                curveTo(36.172f, 19.0f, 35.5f, 18.327f, 35.5f, 17.5f)
                curveTo(35.5f, 16.673f, 36.172f, 16.0f, 37.0f, 16.0f)
                curveTo(37.826f, 16.0f, 38.5f, 16.673f, 38.5f, 17.5f)
                curveTo(38.5f, 18.327f, 37.826f, 19.0f, 37.0f, 19.0f)
                close()
                moveTo(10.523f, 19.0f)
                curveTo(9.696f, 19.0f, 9.023f, 18.327f, 9.023f, 17.5f)
                curveTo(9.023f, 16.673f, 9.696f, 16.0f, 10.523f, 16.0f)
                curveTo(11.35f, 16.0f, 12.023f, 16.673f, 12.023f, 17.5f)
                curveTo(12.023f, 18.327f, 11.35f, 19.0f, 10.523f, 19.0f)
                close()
                // Three window cutouts. The filled strips at x 28 to 30 and x 36.663 to 38.194
                // stay between them.
                moveTo(22.319f, 6.0f)
                horizontalLineTo(28.0f)
                verticalLineTo(8.833f)
                lineTo(18.177f, 8.959f)
                lineTo(22.319f, 6.0f)
                close()
                moveTo(30.0f, 6.0f)
                horizontalLineTo(36.16f)
                lineTo(36.663f, 8.722f)
                lineTo(30.0f, 8.807f)
                verticalLineTo(6.0f)
                close()
                moveTo(41.363f, 6.0f)
                lineTo(42.602f, 8.645f)
                lineTo(38.691f, 8.695f)
                lineTo(38.194f, 6.0f)
                horizontalLineTo(41.363f)
                close()
                // Outer outline that encloses every earlier subpath. It runs along a flat roof at
                // y=4, down the windscreen slope to (14.674, 9.004) and over the bonnet to x=2,
                // and its bottom edge bulges down to y=21 under each wheel.
                moveTo(44.914f, 8.865f)
                lineTo(42.635f, 4.0f)
                horizontalLineTo(21.679f)
                lineTo(14.674f, 9.004f)
                curveTo(11.924f, 9.059f, 4.143f, 9.746f, 2.485f, 10.741f)
                lineTo(2.0f, 11.032f)
                verticalLineTo(15.145f)
                lineTo(2.067f, 15.318f)
                curveTo(3.488f, 19.0f, 4.626f, 19.0f, 5.0f, 19.0f)
                horizontalLineTo(7.373f)
                curveTo(7.935f, 20.18f, 9.129f, 21.0f, 10.523f, 21.0f)
                curveTo(11.943f, 21.0f, 13.16f, 20.15f, 13.709f, 18.935f)
                horizontalLineTo(33.813f)
                curveTo(34.362f, 20.15f, 35.579f, 21.0f, 37.0f, 21.0f)
                curveTo(38.42f, 21.0f, 39.637f, 20.15f, 40.185f, 18.935f)
                horizontalLineTo(43.413f)
                lineTo(44.941f, 17.406f)
                lineTo(46.096f, 9.397f)
                lineTo(44.914f, 8.865f)
                close()
            }
        }.build()

        return _estate!!
    }
