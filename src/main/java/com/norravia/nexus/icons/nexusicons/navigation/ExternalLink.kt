/*
 * Builds a 24 by 24 vector image of a square frame with an arrow leaving its top-right corner, and
 * keeps it in a file-private nullable field. The getter builds through ImageVector.Builder only
 * while that field is null. It then returns the stored instance on this read and every later one.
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

public val NavigationGroup.ExternalLink: ImageVector
    get() {
        if (_externalLink != null) {
            return _externalLink!!
        }
        _externalLink = Builder(
            name = "ExternalLink", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // The first outline is the arrow. Its L-shaped head spans x 16 to 22 and y 2 to 8,
            // with the tips cut at 45 degrees. Its shaft runs diagonally down-left from about
            // (18.6, 4) to (14.3, 8.3).
            path(
                fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero
            ) {
                moveTo(15.0f, 3.001f)
                lineTo(16.0f, 2.001f)
                horizontalLineTo(22.0f)
                verticalLineTo(8.001f)
                lineTo(21.0f, 9.001f)
                lineTo(20.0f, 8.001f)
                verticalLineTo(5.416f)
                lineTo(15.708f, 9.708f)
                horizontalLineTo(14.293f)
                verticalLineTo(8.294f)
                lineTo(18.586f, 4.002f)
                horizontalLineTo(16.0f)
                lineTo(15.0f, 3.001f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF002F34)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero
            ) {
                // The second outline is the frame, 2 units thick. Its outer edge spans x 2 to 20
                // and y 4 to 22, and its inner edge spans x 4 to 18 and y 6 to 20.
                moveTo(2.0f, 5.001f)
                lineTo(3.0f, 4.001f)
                horizontalLineTo(12.0f)
                lineTo(13.0f, 5.001f)
                lineTo(12.0f, 6.001f)
                horizontalLineTo(4.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(12.0f)
                // The right side starts only near y 10, which leaves the top-right of the frame
                // open where the arrow head sits.
                lineTo(20.0f, 10.001f)
                lineTo(19.999f, 12.0f)
                verticalLineTo(21.0f)
                lineTo(19.0f, 22.0f)
                horizontalLineTo(3.0f)
                lineTo(2.0f, 21.0f)
                verticalLineTo(5.001f)
                close()
            }
        }.build()
        return _externalLink!!
    }

/**
 * Caches the built image and stays null until the first read.
 */
private var _externalLink: ImageVector? = null
