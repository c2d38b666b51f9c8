/*
 * Builds the Helpdesk vector icon for CarFeaturesGroup on the first read and returns that same
 * ImageVector afterwards. The getter tests a file-private cache. Only when the cache is empty does
 * it build a 24dp icon over a 24-unit viewport from one opaque, unstroked EvenOdd path, store it
 * and return it. The path has five closed subpaths: a thick arched band with side tabs, two small
 * circles, a short curved strip at the lower right and a flat-topped rounded shape below the
 * circles. These subpaths sit apart, so EvenOdd leaves every one filled.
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
 * Holds the built icon, or null before the first read. Only this file can reach it.
 */
private var helpdeskCache: ImageVector? = null

public val CarFeaturesGroup.Helpdesk: ImageVector
    get() {
        // The !! is required because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (helpdeskCache != null) return helpdeskCache!!
        helpdeskCache = ImageVector.Builder(
            name = "Helpdesk",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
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
                // Band contour: the outer arc runs from (20, 10) over the top at y = 3 to (4.1,
                // 10). The left tab fills x = 2 to 3 between y = 10 and 14. The inner arc then
                // climbs back from (6.2, 14) to its top at y = 5, so the band is about 2 units
                // thick.
                moveTo(21.1f, 10.0f)
                lineTo(20.0f, 10.0f)
                curveTo(19.5f, 6.1f, 16.1f, 3.0f, 12.1f, 3.0f)
                curveTo(8.1f, 3.0f, 4.6f, 6.1f, 4.1f, 10.0f)
                horizontalLineTo(3.0f)
                lineTo(2.0f, 11.0f)
                verticalLineTo(12.8f)
                curveTo(2.2f, 13.0f, 2.35f, 13.2f, 2.5f, 13.4f)
                lineTo(2.5f, 13.4f)
                curveTo(2.65f, 13.6f, 2.8f, 13.8f, 3.0f, 14.0f)
                horizontalLineTo(5.0f)
                horizontalLineTo(6.2f)
                curveTo(6.1f, 13.6f, 6.0f, 13.1f, 6.0f, 12.7f)
                verticalLineTo(11.0f)
                curveTo(6.0f, 7.7f, 8.7f, 5.0f, 12.0f, 5.0f)
                // Notch in the inner edge: the contour leaves the arc at (12.3, 5) and curves down
                // to (17.5, 8.7) before rejoining the right side at x = 18.
                horizontalLineTo(12.3f)
                curveTo(12.9f, 6.4f, 14.3f, 8.6f, 17.5f, 8.7f)
                curveTo(17.9f, 9.4f, 18.0f, 10.2f, 18.0f, 11.0f)
                verticalLineTo(12.7f)
                // The right side ends in a diagonal step from (16.7, 16.3) to (18.1, 17.7), then
                // rises back to the right tab at y = 14.
                curveTo(18.0f, 14.1f, 17.5f, 15.3f, 16.7f, 16.3f)
                lineTo(18.1f, 17.7f)
                curveTo(19.0f, 16.7f, 19.6f, 15.4f, 19.9f, 14.0f)
                horizontalLineTo(21.1f)
                lineTo(22.1f, 13.0f)
                verticalLineTo(11.0f)
                lineTo(21.1f, 10.0f)
                close()
                // Circle centred at (9.8, 11) with radius 1.3, drawn as four cubic quarters. The
                // control offset 0.718 is about 0.552 × 1.3, the usual constant for approximating
                // a quarter circle with one cubic.
                moveTo(9.8f, 12.3f)
                curveTo(10.518f, 12.3f, 11.1f, 11.718f, 11.1f, 11.0f)
                curveTo(11.1f, 10.282f, 10.518f, 9.7f, 9.8f, 9.7f)
                curveTo(9.082f, 9.7f, 8.5f, 10.282f, 8.5f, 11.0f)
                curveTo(8.5f, 11.718f, 9.082f, 12.3f, 9.8f, 12.3f)
                close()
                // The same circle shifted 4.5 units right, centred at (14.3, 11).
                moveTo(15.6f, 11.0f)
                curveTo(15.6f, 11.718f, 15.018f, 12.3f, 14.3f, 12.3f)
                curveTo(13.582f, 12.3f, 13.0f, 11.718f, 13.0f, 11.0f)
                curveTo(13.0f, 10.282f, 13.582f, 9.7f, 14.3f, 9.7f)
                curveTo(15.018f, 9.7f, 15.6f, 10.282f, 15.6f, 11.0f)
                close()
                // Strip about 2 units thick from (12, 18.5) to a diagonal end joining (16.6, 19)
                // and (15.2, 17.6). That end is parallel to the band's step above it, since both
                // move 1.4 units in x and y.
                moveTo(12.0f, 18.5f)
                verticalLineTo(20.5f)
                curveTo(13.7f, 20.5f, 15.3f, 19.9f, 16.6f, 19.0f)
                lineTo(15.2f, 17.6f)
                curveTo(14.3f, 18.2f, 13.2f, 18.5f, 12.0f, 18.5f)
                close()
                // Flat top at y = 14.7 from x = 10.1 to 14.1, closed below by a single curve whose
                // control points sit at y = 16.5.
                moveTo(14.1f, 14.7f)
                horizontalLineTo(10.1f)
                curveTo(11.0f, 16.5f, 13.1f, 16.5f, 14.1f, 14.7f)
                close()
            }
        }.build()

        return helpdeskCache!!
    }
