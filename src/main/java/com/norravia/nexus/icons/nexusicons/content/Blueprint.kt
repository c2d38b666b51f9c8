/*
 * Supplies a 24 by 24 dp vector icon on ContentGroup, built once on the first read and cached in a
 * private file-level variable. Everything is one EvenOdd path. A frame is traced out to x 2 and x
 * 22, and then, after a close and a move, one long contour is stepped out by helper calls and
 * finished with four explicit lines and close(). Under EvenOdd, wherever that contour lies inside
 * the frame, the area is covered twice and left clear.
 */
package com.norravia.nexus.icons.nexusicons.content

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.unit.dp
import app.graphics.paths.pathLineVertical
import app.graphics.paths.pathHorizontalVerticalHorizontalVertical
import app.graphics.paths.closeVerticalHorizontalMove
import app.graphics.paths.pathVerticalHorizontalLine
import app.graphics.paths.pathVerticalHorizontalVerticalHorizontal
import app.graphics.paths.pathVerticalLineHorizontal
import app.graphics.paths.startPathLineHorizontal
import com.norravia.nexus.icons.nexusicons.ContentGroup

/**
 * The getter returns the cached vector when one exists, so the Builder block runs only on the
 * first read.
 */
public val ContentGroup.Blueprint: ImageVector
    get() {
        if (_blueprint != null) {
            return _blueprint!!
        }
        // Built on first access and cached in _blueprint.
        _blueprint = Builder(name = "Blueprint", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            val pathBuilder = startPathLineHorizontal(2.0f, 3.0f, 3.0f, 2.0f, 21.0f)
            pathBuilder.lineTo(22.0f, 3.0f)
            pathVerticalLineHorizontal(pathBuilder, 21.0f, 21.0f, 22.0f, 3.0f)
            pathLineVertical(pathBuilder, 2.0f, 21.0f, 3.0f)
            // Each helper from here on takes pathBuilder as its first argument, and the calls run
            // in drawing order, so swapping any two of them changes the outline.
            closeVerticalHorizontalMove(pathBuilder, 4.0f, 20.0f, 14.0f, 9.0f)
            pathVerticalHorizontalVerticalHorizontal(pathBuilder, 12.0f, 4.0f, 4.0f, 8.0f)
            pathVerticalHorizontalVerticalHorizontal(pathBuilder, 8.0f, 6.0f, 10.0f, 12.0f)
            pathVerticalHorizontalVerticalHorizontal(pathBuilder, 8.0f, 10.0f, 4.0f, 20.0f)
            pathVerticalHorizontalVerticalHorizontal(pathBuilder, 8.0f, 16.0f, 6.0f, 14.0f)
            pathVerticalHorizontalLine(pathBuilder, 14.0f, 12.0f, 11.0f, 15.0f)
            pathVerticalHorizontalVerticalHorizontal(pathBuilder, 20.0f, 9.0f, 16.0f, 7.0f)
            pathHorizontalVerticalHorizontalVertical(pathBuilder, 20.0f, 4.0f, 16.0f, 10.0f)
            pathVerticalLineHorizontal(pathBuilder, 15.0f, 15.0f, 16.0f, 13.0f)
            pathVerticalHorizontalVerticalHorizontal(pathBuilder, 20.0f, 20.0f, 16.0f, 18.0f)
            // These last four straight segments trace the edges x 16 to 20 and y 10 to 14 before
            // close() joins the contour back to its start.
            pathBuilder.verticalLineTo(14.0f)
            pathBuilder.horizontalLineTo(20.0f)
            pathBuilder.verticalLineTo(10.0f)
            pathBuilder.horizontalLineTo(16.0f)
            pathBuilder.close()
            // The nodes are read directly because close() has already ended the last contour.
            addPath(pathData = pathBuilder.nodes, pathFillType = EvenOdd,
                    fill = SolidColor(Color(0xFF002F34)), strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f)
        }
        .build()
        return _blueprint!!
    }

/**
 * Null until Blueprint is first read; from then on it holds the vector shared by every
 * ContentGroup receiver.
 */
private var _blueprint: ImageVector? = null
