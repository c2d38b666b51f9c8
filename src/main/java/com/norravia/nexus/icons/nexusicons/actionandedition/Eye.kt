/*
 * Builds the Eye vector icon on first read and caches it in a private file-level field, which
 * later reads return. The getter fills two EvenOdd paths on a 24 by 24 viewport, both with the
 * same solid fill. One is a ring centred at (12.042, 12). The other is an almond-shaped outline
 * around that ring.
 */
package com.norravia.nexus.icons.nexusicons.actionandedition

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.norravia.nexus.icons.nexusicons.ActionAndEditionGroup

/**
 * After the first read, this returns the stored instance without rebuilding any paths.
 */
val ActionAndEditionGroup.Eye: ImageVector
    get() {
        if (_eye != null) {
            return _eye!!
        }
        _eye = Builder(name = "Eye", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Two circles share the centre (12.042, 12): an outer one with radius 3 and an inner
            // one with radius 1. Under EvenOdd the inner circle is a hole, which leaves a ring 2
            // units wide.
            path(fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(9.042f, 12.0f)
                // Each circle is four cubic curves, one per quarter. The control points sit 1.657
                // from the ends, which is about 0.552 times the radius of 3. The inner circle uses
                // 0.551 for radius 1.
                curveTo(9.042f, 10.343f, 10.385f, 9.0f, 12.042f, 9.0f)
                curveTo(13.699f, 9.0f, 15.042f, 10.343f, 15.042f, 12.0f)
                curveTo(15.042f, 13.657f, 13.699f, 15.0f, 12.042f, 15.0f)
                curveTo(10.385f, 15.0f, 9.042f, 13.657f, 9.042f, 12.0f)
                close()
                moveTo(11.042f, 12.0f)
                curveTo(11.042f, 12.551f, 11.491f, 13.0f, 12.042f, 13.0f)
                curveTo(12.593f, 13.0f, 13.042f, 12.551f, 13.042f, 12.0f)
                curveTo(13.042f, 11.449f, 12.593f, 11.0f, 12.042f, 11.0f)
                curveTo(11.491f, 11.0f, 11.042f, 11.449f, 11.042f, 12.0f)
                close()
            }
            // The outer almond spans x 2 to 22.084 and y 5 to 19. The inner almond spans x 4.13 to
            // 19.954 and y 7 to 17. EvenOdd empties the inner one, so the outline is 2 units thick
            // at the top and bottom and about 2.13 at each tip.
            path(fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                moveTo(2.0f, 12.0f)
                curveTo(3.291f, 7.953f, 7.295f, 5.0f, 12.042f, 5.0f)
                curveTo(16.789f, 5.0f, 20.793f, 7.953f, 22.084f, 12.0f)
                curveTo(20.793f, 16.047f, 16.789f, 19.0f, 12.042f, 19.0f)
                curveTo(7.295f, 19.0f, 3.291f, 16.047f, 2.0f, 12.0f)
                close()
                moveTo(4.13f, 12.0f)
                curveTo(5.379f, 14.974f, 8.538f, 17.0f, 12.042f, 17.0f)
                curveTo(15.546f, 17.0f, 18.705f, 14.974f, 19.954f, 12.0f)
                curveTo(18.705f, 9.026f, 15.546f, 7.0f, 12.042f, 7.0f)
                curveTo(8.538f, 7.0f, 5.379f, 9.026f, 4.13f, 12.0f)
                close()
            }
        }
                .build()
        return _eye!!
    }

/**
 * Holds the built icon, and stays null until Eye is first read.
 */
private var _eye: ImageVector? = null
