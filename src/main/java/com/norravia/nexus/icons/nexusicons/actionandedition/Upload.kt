/*
 * Builds a 24 by 24 vector icon on ActionAndEditionGroup from two filled paths, an upward arrow
 * and a circular ring around it. The getter stores the built ImageVector in the private variable
 * on the first read and returns that instance on every later read.
 */
package com.norravia.nexus.icons.nexusicons.actionandedition

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.norravia.nexus.icons.nexusicons.ActionAndEditionGroup

private var _upload: ImageVector? = null

public val ActionAndEditionGroup.upload: ImageVector
    get() {
        // `!!` is needed because Kotlin does not smart-cast a mutable top-level var after the null
        // check.
        if (_upload != null) return _upload!!

        _upload = ImageVector.Builder(
            name = "Upload",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The arrow is one closed outline with no holes, so NonZero fill covers all of it.
            path(
                fill = SolidColor(Color(0xFF002F34)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(8.414f, 13.0f)
                // The head edges rise at 45 degrees. The inner edge from (8.414, 13) to (11,
                // 10.414) runs parallel, 2 units away, which matches the shaft width from x 11 to
                // 13.
                lineTo(7.0f, 11.586f)
                lineTo(11.293f, 7.293f)
                horizontalLineTo(12.707f)
                lineTo(17.0f, 11.586f)
                verticalLineTo(13.0f)
                horizontalLineTo(15.586f)
                lineTo(13.0f, 10.414f)
                verticalLineTo(16.0f)
                lineTo(12.0f, 17.0f)
                lineTo(11.0f, 16.0f)
                verticalLineTo(10.414f)
                lineTo(8.414f, 13.0f)
                close()
            }

            // EvenOdd turns the inner circle into a hole: (12, 3) lies only inside the radius-10
            // circle and is filled, while the centre lies inside both circles and stays empty.
            path(
                fill = SolidColor(Color(0xFF002F34)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(22.0f, 12.0f)
                // Each quarter circle places its control points 0.5514 of the radius from its
                // ends: 5.514 for radius 10 here and 4.411 for radius 8 below.
                curveTo(22.0f, 17.514f, 17.514f, 22.0f, 12.0f, 22.0f)
                curveTo(6.486f, 22.0f, 2.0f, 17.514f, 2.0f, 12.0f)
                curveTo(2.0f, 6.486f, 6.486f, 2.0f, 12.0f, 2.0f)
                curveTo(17.514f, 2.0f, 22.0f, 6.486f, 22.0f, 12.0f)
                close()
                moveTo(20.0f, 12.0f)
                curveTo(20.0f, 7.589f, 16.411f, 4.0f, 12.0f, 4.0f)
                curveTo(7.589f, 4.0f, 4.0f, 7.589f, 4.0f, 12.0f)
                curveTo(4.0f, 16.411f, 7.589f, 20.0f, 12.0f, 20.0f)
                curveTo(16.411f, 20.0f, 20.0f, 16.411f, 20.0f, 12.0f)
                close()
            }
        }.build()

        return _upload!!
    }
