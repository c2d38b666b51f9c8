/*
 * Builds a 24×24 dp vector icon of a speech bubble holding three dots and returns it through an
 * extension property on ContentGroup. The getter checks a file-private cache first and runs
 * ImageVector.Builder only when that cache is null, so every later read returns the same instance.
 */
package com.norravia.nexus.icons.nexusicons.content

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.norravia.nexus.icons.nexusicons.ContentGroup

/**
 * Holds the built vector after the first read; it is null until then, and the shown code never
 * resets it.
 */
private var _sms: ImageVector? = null

val ContentGroup.Sms: ImageVector
    get() {
        _sms?.let { return it }
        _sms = ImageVector.Builder("Sms", 24.dp, 24.dp, 24f, 24f).apply {
            // Each of the three paths below is a circle of radius 1 drawn as four curves, centred
            // at y 11 with x at 8.042, 12.042 and 16.042, so the dots sit 4 units apart.
            path(fill = SolidColor(Color(0xFF002F34))) {
                moveTo(7.042f, 11f)
                curveTo(7.042f, 10.448f, 7.49f, 10f, 8.042f, 10f)
                curveTo(8.594f, 10f, 9.042f, 10.448f, 9.042f, 11f)
                curveTo(9.042f, 11.553f, 8.594f, 12f, 8.042f, 12f)
                curveTo(7.49f, 12f, 7.042f, 11.553f, 7.042f, 11f)
                close()
            }
            path(fill = SolidColor(Color(0xFF002F34))) {
                moveTo(12.042f, 10f)
                curveTo(11.49f, 10f, 11.042f, 10.448f, 11.042f, 11f)
                curveTo(11.042f, 11.553f, 11.49f, 12f, 12.042f, 12f)
                curveTo(12.594f, 12f, 13.042f, 11.553f, 13.042f, 11f)
                curveTo(13.042f, 10.448f, 12.594f, 10f, 12.042f, 10f)
                close()
            }
            path(fill = SolidColor(Color(0xFF002F34))) {
                moveTo(15.042f, 11f)
                curveTo(15.042f, 10.448f, 15.49f, 10f, 16.042f, 10f)
                curveTo(16.594f, 10f, 17.042f, 10.448f, 17.042f, 11f)
                curveTo(17.042f, 11.553f, 16.594f, 12f, 16.042f, 12f)
                curveTo(15.49f, 12f, 15.042f, 11.553f, 15.042f, 11f)
                close()
            }
            // Even-odd fill turns the two closed contours into an outline: the outer bubble spans
            // x 2 to 22 and the inner one x 4 to 20, leaving a filled band about 2 units wide with
            // the tail at the lower left.
            path(fill = SolidColor(Color(0xFF002F34)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                moveTo(11f, 2f)
                horizontalLineTo(13f)
                curveTo(17.963f, 2f, 22f, 6.059f, 22f, 11.048f)
                curveTo(22f, 16.037f, 17.963f, 20.096f, 13f, 20.096f)
                horizontalLineTo(7.236f)
                lineTo(3.448f, 22f)
                lineTo(2f, 21.101f)
                verticalLineTo(11.048f)
                curveTo(2f, 6.059f, 6.038f, 2f, 11f, 2f)
                close()
                moveTo(7f, 18.085f)
                horizontalLineTo(13f)
                curveTo(16.86f, 18.085f, 20f, 14.928f, 20f, 11.048f)
                curveTo(20f, 7.168f, 16.86f, 4.011f, 13f, 4.011f)
                horizontalLineTo(11f)
                curveTo(7.14f, 4.011f, 4f, 7.168f, 4f, 11.048f)
                verticalLineTo(19.474f)
                lineTo(6.553f, 18.191f)
                lineTo(7f, 18.085f)
                close()
            }
        }.build()
        // The non-null assertion holds because the cache was assigned the built vector just above.
        return _sms!!
    }
