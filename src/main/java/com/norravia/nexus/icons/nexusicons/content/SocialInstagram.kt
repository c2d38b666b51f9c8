/*
 * Builds a 24×24 dp vector icon from a ring, a small dot and a rounded-square frame, and exposes
 * it as a ContentGroup extension property. The getter memoises the result in a file-private
 * variable, building it only while that variable is null and returning the same instance
 * afterwards.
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
 * Null until first access; the shown code only ever assigns it a built vector.
 */
private var _socialInstagram: ImageVector? = null

val ContentGroup.SocialInstagram: ImageVector
    get() {
        _socialInstagram?.let { return it }
        _socialInstagram = ImageVector.Builder("SocialInstagram", 24.dp, 24.dp, 24f, 24f).apply {
            // Even-odd fill of an outer circle of radius about 5 and an inner one of radius 3,
            // both centred at (12, 12), leaves a ring 2 units wide.
            path(fill = SolidColor(Color(0xFF002F34)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                moveTo(12f, 6.999f)
                curveTo(9.238f, 6.999f, 7f, 9.238f, 7f, 12f)
                curveTo(7f, 14.762f, 9.238f, 17f, 12f, 17f)
                curveTo(14.762f, 17f, 17f, 14.762f, 17f, 12f)
                curveTo(17f, 9.238f, 14.762f, 6.999f, 12f, 6.999f)
                close()
                moveTo(12f, 9f)
                curveTo(13.654f, 9f, 15f, 10.345f, 15f, 12f)
                curveTo(15f, 13.655f, 13.654f, 15f, 12f, 15f)
                curveTo(10.346f, 15f, 9f, 13.655f, 9f, 12f)
                curveTo(9f, 10.345f, 10.346f, 9f, 12f, 9f)
                close()
            }
            // A solid dot of radius 1 centred at (17.337, 6.663), inside the frame's upper right
            // corner.
            path(fill = SolidColor(Color(0xFF002F34))) {
                moveTo(17.337f, 7.663f)
                curveTo(17.889f, 7.663f, 18.337f, 7.216f, 18.337f, 6.663f)
                curveTo(18.337f, 6.111f, 17.889f, 5.663f, 17.337f, 5.663f)
                curveTo(16.784f, 5.663f, 16.336f, 6.111f, 16.336f, 6.663f)
                curveTo(16.336f, 7.216f, 16.784f, 7.663f, 17.337f, 7.663f)
                close()
            }
            // The outer rounded square spans 2 to 22 with corner radius 5, and the second contour
            // spans 4 to 20 with radius 3, so even-odd fill leaves a frame 2 units wide.
            path(fill = SolidColor(Color(0xFF002F34)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, strokeLineWidth = 0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4f, pathFillType = PathFillType.EvenOdd) {
                moveTo(17f, 2f)
                horizontalLineTo(7f)
                curveTo(4.239f, 2f, 2f, 4.239f, 2f, 7f)
                verticalLineTo(17f)
                curveTo(2f, 19.761f, 4.239f, 22f, 7f, 22f)
                horizontalLineTo(17f)
                curveTo(19.761f, 22f, 22f, 19.761f, 22f, 17f)
                verticalLineTo(7f)
                curveTo(22f, 4.239f, 19.761f, 2f, 17f, 2f)
                close()
                moveTo(17f, 4f)
                curveTo(18.654f, 4f, 20f, 5.346f, 20f, 7f)
                verticalLineTo(17f)
                curveTo(20f, 18.654f, 18.654f, 20f, 17f, 20f)
                horizontalLineTo(7f)
                curveTo(5.346f, 20f, 4f, 18.654f, 4f, 17f)
                verticalLineTo(7f)
                curveTo(4f, 5.346f, 5.346f, 4f, 7f, 4f)
                horizontalLineTo(17f)
                close()
            }
        }.build()
        // Cannot be null here, because the cache was assigned from build() just above.
        return _socialInstagram!!
    }
