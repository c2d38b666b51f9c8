/*
 * Builds the Flag vector icon on first read and caches it in a private file-level field, which
 * later reads return. The getter fills one EvenOdd path on a 24 by 24 viewport. An inner outline
 * cuts a hole into an outer outline, leaving a pole and a notched flag border.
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
 * After the first read, this returns the stored instance without building the path again.
 */
val ActionAndEditionGroup.Flag: ImageVector
    get() {
        if (_flag != null) {
            return _flag!!
        }
        _flag = Builder(name = "Flag", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // Under EvenOdd this inner contour is a hole. Its left edge at x 5 matches the
                // pole's right side, so the pole from x 3 to 5 stays solid.
                moveTo(18.359f, 13.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(18.359f)
                // The inner notch tip is at x 15.59 and the outer tip is at 17.938, so the notched
                // edge is about 2.35 units thick horizontally.
                lineTo(15.59f, 8.5f)
                lineTo(18.359f, 13.0f)
                close()
                moveTo(20.149f, 2.0f)
                horizontalLineTo(3.0f)
                // The pole runs down from y 2 to 21 and ends in a point at (4, 22).
                verticalLineTo(21.0f)
                lineTo(4.0f, 22.0f)
                lineTo(5.0f, 21.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(20.149f)
                curveTo(20.53f, 14.317f, 20.619f, 14.159f, 21.0f, 13.477f)
                lineTo(17.938f, 8.5f)
                lineTo(21.0f, 3.524f)
                curveTo(20.619f, 2.842f, 20.53f, 2.684f, 20.149f, 2.0f)
                close()
            }
        }
                .build()
        return _flag!!
    }

/**
 * Holds the built icon, and stays null until Flag is first read.
 */
private var _flag: ImageVector? = null
