/*
 * Supplies a 24 by 24 dp vector icon on ContentGroup, built on the first read and cached in a
 * private file-level variable. The Builder block makes four separate paths, each from its own path
 * builder and each added with its own addPath call. All four use NonZero and the same solid fill.
 * Because they are separate paths, an area where two of them overlap is simply painted again and
 * never cancelled out.
 */
package com.norravia.nexus.icons.nexusicons.content

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.unit.dp
import app.graphics.paths.pathVerticalCloseMoveHorizontal
import app.graphics.paths.pathLineLine
import app.graphics.paths.finishPath
import app.graphics.paths.pathVerticalHorizontalVerticalClosedNodes
import app.graphics.paths.startPathHorizontalVerticalHorizontal
import app.graphics.paths.startPathLine
import com.norravia.nexus.icons.nexusicons.ContentGroup

public val ContentGroup.BenefitCenter: ImageVector
    get() {
        if (_benefitCenter != null) {
            return _benefitCenter!!
        }
        // Built on first access and cached in _benefitCenter.
        _benefitCenter = Builder(name = "BenefitCenter", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f,
                viewportHeight = 24.0f).apply {
            // The first path is spread across three helper calls, and the node list returned by
            // the last one, pathVerticalHorizontalVerticalClosedNodes, goes straight to addPath.
            val topLeftPath = startPathHorizontalVerticalHorizontal(2.0f, 10.99f, 11.0f, 1.99f, 2.0f)
            pathVerticalCloseMoveHorizontal(topLeftPath, 10.99f, 4.0f, 3.99f, 9.0f)
            addPath(pathData = pathVerticalHorizontalVerticalClosedNodes(topLeftPath, 8.99f,
                    4.0f, 3.99f), pathFillType = NonZero, fill =
                    SolidColor(Color(0xFF002F34)), strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f)
            val bottomRightPath = startPathHorizontalVerticalHorizontal(13.0f, 21.99f, 22.0f, 12.99f, 13.0f)
            bottomRightPath.verticalLineTo(21.99f)
            bottomRightPath.verticalLineTo(21.99f)
            bottomRightPath.close()
            // This inner square runs from (15, 14.99) to (20, 19.99), 5 units a side, traced
            // right, down, left and then up. With the x values 13 and 22 passed above, it leaves 2
            // units on each side. Under NonZero it shows as a hole only if the outer box winds the
            // other way, so both point orders must stay as they are.
            bottomRightPath.moveTo(15.0f, 14.99f)
            bottomRightPath.horizontalLineTo(20.0f)
            bottomRightPath.verticalLineTo(19.99f)
            bottomRightPath.horizontalLineTo(15.0f)
            bottomRightPath.verticalLineTo(14.99f)
            bottomRightPath.close()
            addPath(pathData = bottomRightPath.nodes, pathFillType = NonZero, fill =
                    SolidColor(Color(0xFF002F34)), strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f)
            // The third and fourth paths follow the same steps: a startPathLine call, two
            // pathLineLine calls, then finishPath with a final point pair, whose nodes go to
            // addPath.
            val topRightPath = startPathLine(15.0f, 2.0f, 4.0f, 18.6f)
            pathLineLine(topRightPath, 13.01f, 9.59f, 11.01f, 14.42f)
            pathLineLine(topRightPath, 20.0f, 5.42f, 8.99f, 22.0f)
            addPath(pathData = finishPath(topRightPath, 2.0f, 15.0f), pathFillType =
                    NonZero, fill = SolidColor(Color(0xFF002F34)), strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f)
            val bottomLeftPath = startPathLine(4.0f, 13.0f, 15.0f, 7.6f)
            pathLineLine(bottomLeftPath, 2.01f, 20.59f, 22.01f, 3.42f)
            pathLineLine(bottomLeftPath, 9.0f, 16.42f, 19.99f, 11.0f)
            addPath(pathData = finishPath(bottomLeftPath, 13.0f, 4.0f), pathFillType =
                    NonZero, fill = SolidColor(Color(0xFF002F34)), strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f)
        }
        .build()
        return _benefitCenter!!
    }

/**
 * Null until BenefitCenter is first read; after that it holds the one shared vector.
 */
private var _benefitCenter: ImageVector? = null
