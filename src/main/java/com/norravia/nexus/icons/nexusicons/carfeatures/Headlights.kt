/*
 * Builds the Headlights vector icon for CarFeaturesGroup on the first read and returns that same
 * ImageVector on every later read. The getter checks a file-private cache. Only when the cache is
 * null does it run ImageVector.Builder with one filled, unstroked path, build it and store it. The
 * path has six closed subpaths in a 24-by-24 viewport: a thick rounded outline on the left and
 * four horizontal bars with pointed right ends. The cache is private and this file never resets
 * it, so the icon is built at most once per cached value.
 */
package com.norravia.nexus.icons.nexusicons.carfeatures

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.norravia.nexus.icons.nexusicons.CarFeaturesGroup

/**
 * Holds the built icon, or null before the first read. Only the getter below writes it.
 */
private var headlightsCache: ImageVector? = null

public val CarFeaturesGroup.Headlights: ImageVector
    get() {
        // The !! is needed because Kotlin will not smart-cast a mutable top-level property after a
        // null check.
        if (headlightsCache != null) return headlightsCache!!
        // A 24dp default size over a 24-unit viewport makes one path unit equal one dp at the
        // default size. Drawn at 48dp, each unit becomes 2dp.
        headlightsCache = ImageVector.Builder(
            name = "Headlights",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // The colour's alpha byte is FF, so the fill is opaque. Stroke is null, so the stroke
            // width, cap, join and miter values have no visible effect. EvenOdd matters for the
            // first two subpaths, where an inner contour inside an outer one leaves a hole.
            path(
                name = "",
                fill = SolidColor(Color(0xFF_002F34)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer contour of the left shape: from (9.7, 3.1) it bulges left to x = 2, comes
                // back at (9.7, 21), and its right side reaches x = 13.
                moveTo(9.7f, 3.099f)
                curveTo(4.2f, 3.099f, 2.0f, 8.47f, 2.0f, 12.05f)
                curveTo(2.0f, 15.63f, 4.2f, 21.0f, 9.7f, 21.0f)
                horizontalLineTo(12.0f)
                curveTo(12.0f, 21.0f, 13.0f, 17.619f, 13.0f, 11.95f)
                curveTo(13.0f, 6.282f, 12.0f, 3.0f, 12.0f, 3.0f)
                curveTo(12.0f, 3.0f, 11.0f, 3.099f, 9.7f, 3.099f)
                close()
                // This inner contour spans x = 4 to 11 and lies wholly inside the outer one. Under
                // EvenOdd the overlap is unfilled, leaving a band about 2 units wide on each side
                // (2 to 4 and 11 to 13).
                moveTo(10.4f, 19.111f)
                horizontalLineTo(9.7f)
                curveTo(7.9f, 19.111f, 6.5f, 18.315f, 5.5f, 16.823f)
                curveTo(4.4f, 15.232f, 4.0f, 13.343f, 4.0f, 12.05f)
                curveTo(4.0f, 10.757f, 4.4f, 8.868f, 5.5f, 7.376f)
                curveTo(6.5f, 5.884f, 7.9f, 5.088f, 9.7f, 5.088f)
                horizontalLineTo(10.4f)
                curveTo(10.7f, 6.481f, 11.0f, 8.868f, 11.0f, 12.05f)
                curveTo(11.0f, 15.232f, 10.7f, 17.719f, 10.4f, 19.111f)
                close()
                // First of four bars, each 2 units tall, running from about x = 14.2–15 to 21 and
                // tapering to a point at x = 22. Their left ends start at least 1.2 units right of
                // the outline's edge at x = 13, so nothing overlaps and each bar stays filled.
                moveTo(21.0f, 13.3f)
                horizontalLineTo(15.0f)
                curveTo(15.0f, 13.664f, 14.973f, 14.028f, 14.947f, 14.377f)
                verticalLineTo(14.377f)
                lineTo(14.947f, 14.377f)
                curveTo(14.923f, 14.701f, 14.9f, 15.012f, 14.9f, 15.3f)
                horizontalLineTo(21.0f)
                lineTo(22.0f, 14.3f)
                lineTo(21.0f, 13.3f)
                close()
                // Bar from y = 18 to 20, with its tip at (22, 19).
                moveTo(14.3f, 20.0f)
                curveTo(14.4f, 19.5f, 14.5f, 18.801f, 14.6f, 18.0f)
                horizontalLineTo(21.0f)
                lineTo(22.0f, 19.0f)
                lineTo(21.0f, 20.0f)
                horizontalLineTo(14.3f)
                close()
                // Bar from y = 8.7 to 10.7, the mirror of the 13.3–15.3 bar about y = 12 (12 − 8.7
                // = 15.3 − 12 = 3.3).
                moveTo(21.0f, 8.7f)
                horizontalLineTo(14.9f)
                curveTo(14.9f, 8.989f, 14.923f, 9.3f, 14.947f, 9.624f)
                verticalLineTo(9.624f)
                curveTo(14.973f, 9.973f, 15.0f, 10.337f, 15.0f, 10.7f)
                horizontalLineTo(21.0f)
                lineTo(22.0f, 9.7f)
                lineTo(21.0f, 8.7f)
                close()
                // Top bar, y = 4 to 6, traced from its tip at (22, 5). It mirrors the 18–20 bar
                // about y = 12.
                moveTo(22.0f, 5.0f)
                lineTo(21.0f, 6.0f)
                horizontalLineTo(14.6f)
                curveTo(14.461f, 5.443f, 14.37f, 4.934f, 14.294f, 4.507f)
                curveTo(14.261f, 4.322f, 14.23f, 4.152f, 14.2f, 4.0f)
                horizontalLineTo(21.0f)
                lineTo(22.0f, 5.0f)
                close()
            }
        }.build()

        return headlightsCache!!
    }
