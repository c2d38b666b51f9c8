/*
 * Supplies a 24 by 24 dp vector icon on ContentGroup, built on the first read and kept in a
 * private file-level variable for later reads. The icon is one NonZero path of two contours made
 * mostly of cubic curves. The first contour runs around an outer arc, steps inward, and returns
 * along an inner arc and a further run of curves. The second contour encloses a smaller region.
 * Both contours end with close(), so the builder's nodes go to addPath unchanged.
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
import app.graphics.paths.startPath
import com.norravia.nexus.icons.nexusicons.ContentGroup

public val ContentGroup.At: ImageVector
    get() {
        if (_at != null) {
            return _at!!
        }
        // Built on first access and cached in _at.
        _at = Builder(name = "At", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            val pathBuilder = startPath(22.0f, 12.019f)
            // With the start point, these three curves put the outer arc 10 units from about (12,
            // 12.02): x runs from 22 to 2, and y reaches 2.02 and 22.02.
            pathBuilder.curveTo(22.0f, 6.51f, 17.51f, 2.02f, 12.0f, 2.02f)
            pathBuilder.curveTo(6.49f, 2.02f, 2.0f, 6.5f, 2.0f, 12.019f)
            pathBuilder.curveTo(2.0f, 17.539f, 6.49f, 22.02f, 12.0f, 22.02f)
            // The outer arc stops short of its start here, and the next segment steps inward to
            // (14.23, 19.69), where the inner arc begins.
            pathBuilder.curveTo(12.93f, 22.02f, 13.83f, 21.879f, 14.68f, 21.639f)
            pathBuilder.lineTo(14.23f, 19.69f)
            pathBuilder.curveTo(13.52f, 19.899f, 12.77f, 20.01f, 12.0f, 20.01f)
            // The inner arc lies 8 units from about (12, 12.01); against the outer arc's 10 units,
            // this makes the ring 2 units thick.
            pathBuilder.curveTo(7.59f, 20.01f, 4.0f, 16.42f, 4.0f, 12.009f)
            pathBuilder.curveTo(4.0f, 7.6f, 7.59f, 4.01f, 12.0f, 4.01f)
            pathBuilder.curveTo(16.41f, 4.01f, 20.0f, 7.6f, 20.0f, 12.009f)
            pathBuilder.curveTo(20.0f, 12.819f, 19.87f, 13.59f, 19.64f, 14.33f)
            pathBuilder.curveTo(19.38f, 15.17f, 18.59f, 15.759f, 17.7f, 15.759f)
            pathBuilder.curveTo(16.58f, 15.759f, 15.66f, 14.849f, 15.66f, 13.78f)
            pathBuilder.curveTo(15.66f, 13.78f, 15.68f, 13.46f, 15.79f, 12.889f)
            pathBuilder.curveTo(15.86f, 12.559f, 15.92f, 12.24f, 15.98f, 11.95f)
            pathBuilder.lineTo(16.77f, 7.76f)
            pathBuilder.lineTo(16.21f, 7.4f)
            pathBuilder.curveTo(14.86f, 6.52f, 12.61f, 5.97f, 10.64f, 6.69f)
            pathBuilder.curveTo(9.37f, 7.16f, 7.66f, 8.37f, 6.75f, 11.479f)
            pathBuilder.curveTo(6.25f, 13.189f, 6.47f, 14.859f, 7.37f, 16.069f)
            pathBuilder.curveTo(8.19f, 17.16f, 9.48f, 17.77f, 11.0f, 17.77f)
            pathBuilder.curveTo(12.68f, 17.77f, 13.76f, 17.09f, 14.48f, 16.139f)
            pathBuilder.curveTo(15.22f, 17.119f, 16.38f, 17.77f, 17.7f, 17.77f)
            pathBuilder.curveTo(19.46f, 17.77f, 21.03f, 16.61f, 21.55f, 14.929f)
            // This is a 0.01-unit horizontal step, from x 21.55 to 21.56 at y 14.929, before the
            // last curve returns to the start point (22, 12.019).
            pathBuilder.horizontalLineTo(21.56f)
            pathBuilder.curveTo(21.85f, 14.009f, 22.0f, 13.03f, 22.0f, 12.019f)
            pathBuilder.close()
            // moveTo begins the second contour without drawing a connecting line. Under NonZero,
            // this region is filled or cleared according to its turning direction relative to the
            // first contour, so reversing its point order can change what shows.
            pathBuilder.moveTo(11.0f, 15.759f)
            pathBuilder.curveTo(10.11f, 15.759f, 9.41f, 15.45f, 8.97f, 14.87f)
            pathBuilder.curveTo(8.45f, 14.179f, 8.34f, 13.149f, 8.66f, 12.05f)
            pathBuilder.curveTo(9.21f, 10.189f, 10.11f, 9.02f, 11.33f, 8.57f)
            pathBuilder.curveTo(11.75f, 8.41f, 12.18f, 8.35f, 12.59f, 8.35f)
            pathBuilder.curveTo(13.33f, 8.35f, 14.03f, 8.55f, 14.54f, 8.77f)
            pathBuilder.lineTo(14.01f, 11.569f)
            pathBuilder.curveTo(13.41f, 14.79f, 12.71f, 15.759f, 11.0f, 15.759f)
            pathBuilder.close()
            // The nodes are passed directly because both contours are already closed above.
            addPath(pathData = pathBuilder.nodes, pathFillType = NonZero,
                    fill = SolidColor(Color(0xFF002F34)), strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f)
        }
        .build()
        return _at!!
    }

/**
 * Stays null until At is first read; the same instance then serves every ContentGroup receiver.
 */
private var _at: ImageVector? = null
