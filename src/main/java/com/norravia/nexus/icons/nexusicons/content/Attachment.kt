package com.norravia.nexus.icons.nexusicons.content

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.unit.dp
import app.graphics.paths.pathLineLine
import app.graphics.paths.pathLineLineClosedNodes
import app.graphics.paths.pathHorizontalLineVertical
import app.graphics.paths.startPathLineVertical
import com.norravia.nexus.icons.nexusicons.ContentGroup

public val ContentGroup.Attachment: ImageVector
    get() {
        if (_attachment != null) {
            return _attachment!!
        }
        // Built on first access and cached in _attachment.
        _attachment = Builder(name = "Attachment", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // The whole clip is drawn as a single contour, closed by pathLineLineClosedNodes below. With
            // EvenOdd, any area it encloses twice is left unpainted, whichever way the outline
            // runs.
            val pathBuilder = startPathLineVertical(12.597f, 2.0f, 2.0f, 12.945f, 20.523f)
            pathBuilder.lineTo(3.285f, 22.0f)
            pathHorizontalLineVertical(pathBuilder, 11.127f, 22.0f, 10.769f, 8.773f)
            pathBuilder.lineTo(17.223f, 3.837f)
            pathHorizontalLineVertical(pathBuilder, 15.289f, 5.899f, 13.536f, 17.847f)
            pathBuilder.horizontalLineTo(10.727f)
            pathBuilder.lineTo(16.859f, 11.513f)
            pathBuilder.lineTo(15.453f, 10.061f)
            pathLineLine(pathBuilder, 9.903f, 15.795f, 7.885f, 14.385f)
            pathBuilder.lineTo(16.256f, 5.741f)
            pathBuilder.lineTo(20.157f, 9.771f)
            pathLineLine(pathBuilder, 10.304f, 19.948f, 3.987f, 13.795f)
            // The closing point (12.597, 2.0) is the same pair passed first to startPathLineVertical, so
            // the outline ends where it began.
            addPath(pathData = pathLineLineClosedNodes(pathBuilder, 14.001f, 3.451f, 12.597f, 2.0f),
                    pathFillType = EvenOdd, fill = SolidColor(Color(0xFF002F34)),
                    strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                    Miter, strokeLineMiter = 4.0f)
        }
        .build()
        // Cannot be null here, since _attachment was assigned just above.
        return _attachment!!
    }

private var _attachment: ImageVector? = null
