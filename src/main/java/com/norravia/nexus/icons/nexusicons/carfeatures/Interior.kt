/*
 * Builds the Interior vector icon for CarFeaturesGroup on the first read and hands back that same
 * ImageVector on later reads. The getter checks a file-private cache. When the cache is null, it
 * assembles a 24dp icon over a 24-unit viewport from one opaque, unstroked EvenOdd path, stores it
 * and returns it. The path has seven closed subpaths: a T-like bar-and-block shape at the top, a
 * large round body with a strip running off to the right, three contours inside that body and two
 * short bars at the lower right. Because the three inner contours lie inside the body, EvenOdd
 * cuts them out as holes.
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
 * Holds the built icon, or null before the first read. Only this file's getter writes it.
 */
private var interiorCache: ImageVector? = null

public val CarFeaturesGroup.Interior: ImageVector
    get() {
        // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after the null
        // check.
        if (interiorCache != null) return interiorCache!!
        interiorCache = ImageVector.Builder(
            name = "Interior",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // EvenOdd is what opens the three holes in the round body below, since those contours
            // lie inside it.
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
                // Top shape: a full-width bar from y = 2 to 4 between x = 2 and 22, a stem at x =
                // 18–20 down to y = 6, and a block at x = 16–22 from y = 6 to 8. The block's lower
                // corners are cut at 45°, from (22, 7) to (21, 8) and from (17, 8) to (16, 7).
                moveTo(16.0f, 6.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(2.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(7.0f)
                lineTo(21.0f, 8.0f)
                horizontalLineTo(17.0f)
                lineTo(16.0f, 7.0f)
                verticalLineTo(6.0f)
                close()
                // Large contour: a strip about 2 units tall enters from the right edge at y =
                // 13–15 and curves left to about (15.6, 13.3). There it joins a round body centred
                // near (9.5, 15.5) with a radius of about 6.5 (16 − 9.5).
                moveTo(22.0f, 13.0f)
                verticalLineTo(15.0f)
                curveTo(20.383f, 15.0f, 18.91f, 14.493f, 17.398f, 13.972f)
                lineTo(17.398f, 13.972f)
                curveTo(17.133f, 13.881f, 16.868f, 13.789f, 16.6f, 13.7f)
                curveTo(16.45f, 13.65f, 16.275f, 13.575f, 16.1f, 13.5f)
                curveTo(15.925f, 13.425f, 15.75f, 13.35f, 15.6f, 13.3f)
                curveTo(15.9f, 14.0f, 16.0f, 14.7f, 16.0f, 15.5f)
                curveTo(16.0f, 19.1f, 13.1f, 22.0f, 9.5f, 22.0f)
                curveTo(5.9f, 22.0f, 3.0f, 19.1f, 2.9f, 15.5f)
                curveTo(2.9f, 14.2f, 3.3f, 13.1f, 3.9f, 12.1f)
                // Upper-left spur: the edge runs straight from (3.9, 12.1) out to (2, 10.1), then
                // flat along y = 10.1 to (5.8, 10.1), before curving over the body's top at y = 9.
                lineTo(2.0f, 10.1f)
                horizontalLineTo(5.8f)
                curveTo(6.8f, 9.4f, 8.1f, 9.0f, 9.5f, 9.0f)
                curveTo(11.1f, 9.0f, 12.6f, 9.6f, 13.8f, 10.6f)
                curveTo(14.829f, 10.837f, 15.796f, 11.2f, 16.7f, 11.54f)
                lineTo(16.7f, 11.54f)
                lineTo(16.701f, 11.54f)
                curveTo(16.938f, 11.629f, 17.171f, 11.717f, 17.4f, 11.8f)
                lineTo(17.682f, 11.906f)
                curveTo(19.177f, 12.469f, 20.588f, 13.0f, 22.0f, 13.0f)
                close()
                // First hole: a flat bottom at y = 14.5 from x = 5.1 to 13.8 under an arc peaking
                // at y = 11. It lies inside the round body, so EvenOdd leaves it empty.
                moveTo(5.1f, 14.5f)
                horizontalLineTo(13.8f)
                curveTo(13.4f, 12.5f, 11.7f, 11.0f, 9.5f, 11.0f)
                curveTo(7.3f, 11.0f, 5.5f, 12.5f, 5.1f, 14.5f)
                close()
                // Second and third holes sit below, left and right of x = 9.5. The 2-unit gap
                // between them (x = 8.5 to 10.5) and the band from y = 14.5 to about 16.5 stay
                // filled.
                moveTo(7.4f, 16.5f)
                horizontalLineTo(5.1f)
                curveTo(5.5f, 18.2f, 6.8f, 19.5f, 8.5f, 19.9f)
                verticalLineTo(17.6f)
                lineTo(7.4f, 16.5f)
                close()
                moveTo(10.5f, 17.7f)
                verticalLineTo(19.9f)
                curveTo(12.1f, 19.5f, 13.5f, 18.2f, 13.8f, 16.6f)
                horizontalLineTo(11.6f)
                lineTo(10.5f, 17.7f)
                close()
                // Two short bars at the lower right, spanning about x = 18 to 22 at y = 20–22 and
                // 16–18. The round body ends at x = 16, so they overlap nothing and stay filled.
                // Each bar has a slanted left edge, such as from (18.6, 20) to (18.9, 22).
                moveTo(18.9f, 22.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(18.6f)
                lineTo(18.9f, 22.0f)
                close()
                moveTo(18.3f, 18.0f)
                lineTo(18.0f, 16.0f)
                horizontalLineTo(22.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(18.3f)
                close()
            }
        }.build()

        // Returns the cached instance, so every later read skips the build above.
        return interiorCache!!
    }
