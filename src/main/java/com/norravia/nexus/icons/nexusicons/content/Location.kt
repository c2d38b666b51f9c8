/*
 * Supplies ContentGroup.Location as a 24 dp vector whose single filled path is a square from 3 to
 * 21 on both axes, with quarter curves of radius 3 at the corners. The first read runs the builder
 * and keeps the result in the private var, and later reads return it unchanged.
 */
package com.norravia.nexus.icons.nexusicons.content

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.norravia.nexus.icons.nexusicons.ContentGroup

/**
 * Lazily built once and then held in _location. A plain solid rounded square stands in for the
 * design's drawing.
 */
public val ContentGroup.Location: ImageVector
    get() {
        if (_location != null) {
            return _location!!
        }
        // Viewport and default size match at 24, so path coordinates equal dp at default size;
        // drawn at 36 dp, each unit scales to 1.5 dp.
        _location = Builder(
            name = "Location", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF002F34))) {
                moveTo(6.0f, 3.0f)
                horizontalLineTo(18.0f)
                curveTo(19.657f, 3.0f, 21.0f, 4.343f, 21.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(21.0f, 19.657f, 19.657f, 21.0f, 18.0f, 21.0f)
                horizontalLineTo(6.0f)
                curveTo(4.343f, 21.0f, 3.0f, 19.657f, 3.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(3.0f, 4.343f, 4.343f, 3.0f, 6.0f, 3.0f)
                close()
            }
        }.build()
        return _location!!
    }

@Suppress("ObjectPropertyName")
private var _location: ImageVector? = null
