/*
 * Builds a 24 by 24 vector image of two stacked upward chevrons and caches it in a file-private
 * nullable field. The extension getter builds through ImageVector.Builder only while that field is
 * null. It stores the result and returns it, so every later read yields the same instance.
 */
package com.norravia.nexus.icons.nexusicons.navigation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.norravia.nexus.icons.nexusicons.NavigationGroup

public val NavigationGroup.DoubleChevronUp: ImageVector
    get() {
        // A non-null field means an earlier read already built the image, so the builder is
        // skipped and the stored instance is returned.
        if (_doubleChevronUp != null) {
            return _doubleChevronUp!!
        }
        _doubleChevronUp = Builder(
            name = "DoubleChevronUp", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // Each chevron is one filled outline. Along a 45-degree edge the vertical offset 15 -
            // 13.586 = 1.414 gives a band about 1 unit thick.
            path(
                fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero
            ) {
                moveTo(3.415f, 15.0f)
                lineTo(2.001f, 13.586f)
                lineTo(11.588f, 4.0f)
                horizontalLineTo(12.416f)
                lineTo(22.001f, 13.586f)
                verticalLineTo(15.0f)
                horizontalLineTo(20.587f)
                lineTo(12.001f, 6.414f)
                lineTo(3.415f, 15.0f)
                close()
            }
            // This is the same outline as the first path moved down by 5 units: the apex at y 4
            // becomes 9, and the base at y 15 becomes 20.
            path(
                fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero
            ) {
                moveTo(3.415f, 20.0f)
                lineTo(2.001f, 18.586f)
                lineTo(11.588f, 9.0f)
                horizontalLineTo(12.416f)
                lineTo(22.001f, 18.586f)
                verticalLineTo(20.0f)
                horizontalLineTo(20.587f)
                lineTo(12.001f, 11.414f)
                lineTo(3.415f, 20.0f)
                close()
            }
        }.build()
        return _doubleChevronUp!!
    }

/**
 * Holds the built image and stays null until the getter is first read.
 */
private var _doubleChevronUp: ImageVector? = null
