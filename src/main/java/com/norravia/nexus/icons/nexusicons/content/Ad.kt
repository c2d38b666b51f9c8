/*
 * Supplies a 24 by 24 dp vector icon as an extension property on ContentGroup, built once and then
 * served from a private file-level cache. The getter checks _ad and runs the Builder block only
 * while it is null. That block draws a single path from two contours plus several appended
 * rectangles, filled with EvenOdd, so any area covered an even number of times is left clear.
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
import app.graphics.paths.pathVerticalLine
import app.graphics.paths.pathHorizontalLineClose
import app.graphics.paths.appendRectangle
import app.graphics.paths.finishPath
import app.graphics.paths.pathHorizontalLineVertical
import app.graphics.paths.pathVerticalLineHorizontal
import app.graphics.paths.startPathHorizontalLine
import com.norravia.nexus.icons.nexusicons.ContentGroup

/**
 * The cache is one file-level variable rather than one per receiver, so every ContentGroup
 * instance gets back the same ImageVector object.
 */
public val ContentGroup.Ad: ImageVector
    get() {
        if (_ad != null) {
            return _ad!!
        }
        // Built on first access and cached in _ad.
        _ad = Builder(name = "Ad", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            val pathBuilder = startPathHorizontalLine(5.0f, 2.0f, 19.0f, 21.0f, 4.0f)
            pathVerticalLineHorizontal(pathBuilder, 19.99f, 19.0f, 21.99f, 5.0f)
            pathBuilder.lineTo(3.0f, 19.99f)
            pathVerticalLine(pathBuilder, 4.0f, 5.0f, 2.0f)
            // moveTo starts a second contour whose points lie within the first outline, so under
            // EvenOdd the area the two share is covered twice and left unpainted.
            pathBuilder.moveTo(18.23f, 19.93f)
            pathBuilder.lineTo(19.0f, 19.16f)
            pathBuilder.verticalLineTo(4.83f)
            pathBuilder.lineTo(18.77f, 4.6f)
            pathBuilder.lineTo(18.17f, 4.0f)
            pathHorizontalLineVertical(pathBuilder, 5.83f, 5.0f, 4.83f, 19.15f)
            pathBuilder.lineTo(5.83f, 19.98f)
            pathHorizontalLineClose(pathBuilder, 18.18f, 18.23f, 19.93f)
            appendRectangle(pathBuilder, 7.0f, 13.03f, 17.0f, 15.03f)
            appendRectangle(pathBuilder, 7.0f, 13.03f, 11.0f, 16.03f)
            appendRectangle(pathBuilder, 7.0f, 18.03f, 11.0f, 16.03f)
            appendRectangle(pathBuilder, 13.0f, 16.03f, 17.0f, 18.03f)
            // finishPath receives (13.0, 16.03), the same pair as the first corner of the last
            // appendRectangle call, and the nodes it returns become the data for this single
            // addPath.
            addPath(pathData = finishPath(pathBuilder, 13.0f, 16.03f), pathFillType = EvenOdd,
                    fill = SolidColor(Color(0xFF002F34)), strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f)
        }
        .build()
        return _ad!!
    }

/**
 * Null until Ad is first read; after that it holds the built vector, and nothing in this file
 * resets it.
 */
private var _ad: ImageVector? = null
