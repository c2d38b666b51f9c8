/*
 * Builds a 24 by 24 vector image of three horizontal slider bars, each carrying a ring-shaped
 * knob, and caches it in a file-private nullable field. The getter builds through
 * ImageVector.Builder only while the field is null, then stores and returns the result, so later
 * reads share one instance. The paths pass only a fill and the EvenOdd fill type, leaving the
 * stroke settings at the builder's defaults.
 */
package com.norravia.nexus.icons.nexusicons.navigation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.norravia.nexus.icons.nexusicons.NavigationGroup

public val NavigationGroup.Filter: ImageVector
    get() {
        if (_filter != null) {
            return _filter!!
        }
        _filter = Builder(
            name = "Filter", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Each path is a bar with a knob of radius 3, followed by a circle of radius 1 at the
            // same center. Under EvenOdd the inner circle is covered twice, so it renders as a
            // hole and the knob becomes a ring.
            path(fill = SolidColor(Color(0xFF002F34)), pathFillType = EvenOdd) {
                // The bar meets the knob where the circle of radius 3 about (8, 6) crosses y 7.
                // There x = 8 - sqrt(9 - 1), about 5.17, which matches the 5.175 used here.
                moveTo(5.175f, 7.0f)
                curveTo(5.588f, 8.163f, 6.697f, 9.0f, 8.0f, 9.0f)
                curveTo(9.303f, 9.0f, 10.412f, 8.163f, 10.825f, 7.0f)
                // The bar runs to x 21 and ends in a point at (22, 6), and the left end mirrors
                // this with a point at (2, 6).
                horizontalLineTo(21.0f)
                lineTo(22.0f, 6.0f)
                lineTo(21.0f, 5.0f)
                horizontalLineTo(10.825f)
                curveTo(10.412f, 3.837f, 9.303f, 3.0f, 8.0f, 3.0f)
                curveTo(6.697f, 3.0f, 5.588f, 3.837f, 5.175f, 5.0f)
                horizontalLineTo(3.0f)
                lineTo(2.0f, 6.0f)
                lineTo(3.0f, 7.0f)
                horizontalLineTo(5.175f)
                close()
                // This hole subpath uses four curves to approximate a circle of radius 1 around
                // (8, 6).
                moveTo(8.0f, 5.0f)
                curveTo(8.552f, 5.0f, 9.0f, 5.449f, 9.0f, 6.0f)
                curveTo(9.0f, 6.551f, 8.552f, 7.0f, 8.0f, 7.0f)
                curveTo(7.449f, 7.0f, 7.0f, 6.551f, 7.0f, 6.0f)
                curveTo(7.0f, 5.449f, 7.449f, 5.0f, 8.0f, 5.0f)
                close()
            }
            // This is the bottom bar, spanning y 17 to 19, with its knob centered at (8, 18). It
            // has the same shape as the top bar moved down by 12.
            path(fill = SolidColor(Color(0xFF002F34)), pathFillType = EvenOdd) {
                moveTo(10.825f, 17.0f)
                curveTo(10.412f, 15.837f, 9.303f, 15.0f, 8.0f, 15.0f)
                curveTo(6.697f, 15.0f, 5.588f, 15.837f, 5.175f, 17.0f)
                horizontalLineTo(3.0f)
                lineTo(2.0f, 18.0f)
                lineTo(3.0f, 19.0f)
                horizontalLineTo(5.175f)
                curveTo(5.588f, 20.163f, 6.697f, 21.0f, 8.0f, 21.0f)
                curveTo(9.303f, 21.0f, 10.412f, 20.163f, 10.825f, 19.0f)
                horizontalLineTo(21.0f)
                lineTo(22.0f, 18.0f)
                lineTo(21.0f, 17.0f)
                horizontalLineTo(10.825f)
                close()
                moveTo(8.0f, 19.0f)
                curveTo(7.449f, 19.0f, 7.0f, 18.552f, 7.0f, 18.0f)
                curveTo(7.0f, 17.448f, 7.449f, 17.0f, 8.0f, 17.0f)
                curveTo(8.552f, 17.0f, 9.0f, 17.448f, 9.0f, 18.0f)
                curveTo(9.0f, 18.552f, 8.552f, 19.0f, 8.0f, 19.0f)
                close()
            }
            // This is the middle bar, spanning y 11 to 13, with its knob moved right to center
            // (16, 12), so the knobs alternate sides.
            path(fill = SolidColor(Color(0xFF002F34)), pathFillType = EvenOdd) {
                moveTo(16.0f, 9.0f)
                curveTo(17.303f, 9.0f, 18.412f, 9.837f, 18.825f, 11.0f)
                horizontalLineTo(21.0f)
                lineTo(22.0f, 12.0f)
                lineTo(21.0f, 13.0f)
                horizontalLineTo(18.825f)
                curveTo(18.412f, 14.163f, 17.303f, 15.0f, 16.0f, 15.0f)
                curveTo(14.697f, 15.0f, 13.588f, 14.163f, 13.175f, 13.0f)
                horizontalLineTo(3.0f)
                lineTo(2.0f, 12.0f)
                lineTo(3.0f, 11.0f)
                horizontalLineTo(13.175f)
                curveTo(13.588f, 9.837f, 14.697f, 9.0f, 16.0f, 9.0f)
                close()
                moveTo(15.0f, 12.0f)
                curveTo(15.0f, 12.552f, 15.448f, 13.0f, 16.0f, 13.0f)
                curveTo(16.552f, 13.0f, 17.0f, 12.552f, 17.0f, 12.0f)
                curveTo(17.0f, 11.448f, 16.552f, 11.0f, 16.0f, 11.0f)
                curveTo(15.448f, 11.0f, 15.0f, 11.448f, 15.0f, 12.0f)
                close()
            }
        }.build()
        return _filter!!
    }

/**
 * Caches the built image and stays null until the first read.
 */
private var _filter: ImageVector? = null
