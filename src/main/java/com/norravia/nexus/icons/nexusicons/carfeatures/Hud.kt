/*
 * Builds the Hud vector icon for CarFeaturesGroup once and returns the cached ImageVector on each
 * later read. The getter tests a file-private cache. Only on a null cache does it build a 24dp
 * icon over a 24-unit viewport from one opaque, unstroked EvenOdd path, store it and return it.
 * The path draws an arch open at the bottom and, inside it, several 2-by-2 cells laid out as a
 * checker pattern. No two subpaths share area, so EvenOdd fills them all.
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
 * Holds the built icon, or null until the first read. Only the getter in this file assigns it.
 */
private var hudCache: ImageVector? = null

public val CarFeaturesGroup.Hud: ImageVector
    get() {
        // !! is required because a mutable top-level property cannot be smart-cast after the null
        // test.
        if (hudCache != null) return hudCache!!
        hudCache = ImageVector.Builder(
            name = "Hud",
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
                // Arch contour: the outer edge sits 2 units in from the viewport's top and sides
                // with a corner radius of 4, as in the curve from (18, 2) to (22, 6). The inner
                // edge runs 2 units further in with radius 2, from (20, 6) to (18, 4). Both legs
                // stop at y = 22, leaving the bottom open.
                moveTo(6.0f, 2.0f)
                horizontalLineTo(18.0f)
                curveTo(20.2f, 2.0f, 22.0f, 3.8f, 22.0f, 6.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(6.0f)
                curveTo(20.0f, 4.9f, 19.1f, 4.0f, 18.0f, 4.0f)
                horizontalLineTo(6.0f)
                curveTo(4.9f, 4.0f, 4.0f, 4.9f, 4.0f, 6.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(6.0f)
                curveTo(2.0f, 3.8f, 3.8f, 2.0f, 6.0f, 2.0f)
                close()
                // The remaining subpaths are 2-by-2 cells inside the arch, between x = 7 and 18
                // and y = 7 and 17.
                moveTo(7.0f, 7.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(7.0f)
                close()
                // This one contour traces three cells: (7–9, 11–13), (9–11, 13–15) and (7–9,
                // 15–17). They meet only at the corners (9, 13) and (9, 15), so they form a
                // diagonal chain rather than a block.
                moveTo(9.0f, 11.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(11.0f)
                close()
                moveTo(12.0f, 9.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(9.0f)
                close()
                // This cell meets (12–14, 9–11) only at corner (14, 11) and (16–18, 9–11) only at
                // (16, 11). Cells touching at a point share no area, so EvenOdd keeps each one
                // filled.
                moveTo(16.0f, 11.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(16.0f)
                close()
                moveTo(16.0f, 9.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(9.0f)
                close()
                // Unlike the neighbouring cells, this one is traced counter-clockwise. Under
                // EvenOdd the direction does not change the fill. It touches (16–18, 9–11) only at
                // (16, 9).
                moveTo(16.0f, 9.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(14.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(16.0f)
                close()
                // Final cell, (15–17, 15–17), clear of every other subpath.
                moveTo(15.0f, 17.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(15.0f)
                close()
            }
        }.build()

        return hudCache!!
    }
