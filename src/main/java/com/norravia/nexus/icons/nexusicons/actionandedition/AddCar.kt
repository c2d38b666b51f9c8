/*
 * Builds the AddCar icon on the first read of this extension property on ActionAndEditionGroup and
 * caches it in a private top-level variable, so later reads skip the path work. The icon is four
 * filled paths in one solid color on a 24 by 24 viewport: two small circles, a body outline about
 * 2 units wide, and a plus sign at the upper right. Default size and viewport are both 24, so one
 * path unit is one dp at default size.
 */
package com.norravia.nexus.icons.nexusicons.actionandedition

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import com.norravia.nexus.icons.nexusicons.ActionAndEditionGroup

/**
 * Holds the built icon; it is null until the getter first runs, and nothing in this file sets it
 * back to null.
 */
private var _addCar: ImageVector? = null

public val ActionAndEditionGroup.AddCar: ImageVector
    get() {
        // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after a null
        // check.
        if (_addCar != null) {
            return _addCar!!
        }
        _addCar = Builder(
            name = "AddCar",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Circle of radius 1.5 centered at (16.5, 14.5), made from four cubic curves; each
            // control point sits 0.829 from its anchor, about 0.55 times the radius, which
            // approximates a quarter circle.
            path(
                fill = SolidColor(Color(0xFF002F34)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                moveTo(16.5f, 13.0f)
                curveTo(15.671f, 13.0f, 15.0f, 13.672f, 15.0f, 14.5f)
                curveTo(15.0f, 15.329f, 15.671f, 16.0f, 16.5f, 16.0f)
                curveTo(17.329f, 16.0f, 18.0f, 15.329f, 18.0f, 14.5f)
                curveTo(18.0f, 13.672f, 17.329f, 13.0f, 16.5f, 13.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF002F34)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // One closed contour runs along the inner edge to (4, 17) and back along the outer
                // edge, so the filled band is about 2 units wide without a hole subpath; the legs
                // at x 4 to 6 and x 18 to 20 reach down to y 22.
                moveTo(21.707f, 12.293f)
                lineTo(20.172f, 10.759f)
                lineTo(18.315f, 11.73f)
                lineTo(20.0f, 13.414f)
                verticalLineTo(17.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(13.414f)
                lineTo(6.385f, 11.029f)
                horizontalLineTo(13.261f)
                lineTo(11.354f, 9.029f)
                horizontalLineTo(7.149f)
                lineTo(7.867f, 4.0f)
                horizontalLineTo(10.876f)
                // The roof edge ends at x 12.064, short of the plus sign that starts at x 12.958,
                // so the two shapes stay apart.
                lineTo(12.064f, 2.0f)
                horizontalLineTo(7.0f)
                lineTo(6.01f, 2.859f)
                lineTo(5.057f, 9.529f)
                lineTo(2.293f, 12.293f)
                lineTo(2.0f, 13.0f)
                verticalLineTo(18.0f)
                lineTo(3.0f, 19.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(21.0f)
                lineTo(22.0f, 18.0f)
                verticalLineTo(13.0f)
                lineTo(21.707f, 12.293f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF002F34)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // The same circle shifted 9 units left to (7.5, 14.5); both circles lie in the
                // unfilled space inside the body outline.
                moveTo(6.0f, 14.5f)
                curveTo(6.0f, 15.329f, 6.671f, 16.0f, 7.5f, 16.0f)
                curveTo(8.329f, 16.0f, 9.0f, 15.329f, 9.0f, 14.5f)
                curveTo(9.0f, 13.672f, 8.329f, 13.0f, 7.5f, 13.0f)
                curveTo(6.671f, 13.0f, 6.0f, 13.672f, 6.0f, 14.5f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF002F34)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Plus sign traced as one twelve-corner outline: the arms span x 12.958 to 20.958
                // and y 2.019 to 10.019, each about 2.04 thick, and they cross near (16.958,
                // 6.019).
                moveTo(15.938f, 10.019f)
                horizontalLineTo(17.979f)
                verticalLineTo(7.04f)
                horizontalLineTo(20.958f)
                verticalLineTo(4.998f)
                horizontalLineTo(17.979f)
                verticalLineTo(2.019f)
                horizontalLineTo(15.938f)
                verticalLineTo(4.998f)
                horizontalLineTo(12.958f)
                verticalLineTo(7.04f)
                horizontalLineTo(15.938f)
                verticalLineTo(10.019f)
                close()
            }
        }.build()

        return _addCar!!
    }
