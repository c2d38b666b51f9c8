package com.belvibex.messaging.ui.utils

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * What a forwarding painter's draw block gets: the wrapped painter and the alpha and colour
 * filter currently applied.
 */
class ForwardingDrawInfo(
    val painter: Painter,
    val alpha: Float,
    val colorFilter: ColorFilter?,
)

/**
 * A painter that keeps the wrapped painter's size and leaves the drawing to onDraw.
 */
class ForwardingPainter(
    private val painter: Painter,
    private var alpha: Float,
    private var colorFilter: ColorFilter?,
    private val onDraw: DrawScope.(ForwardingDrawInfo) -> Unit,
) : Painter() {

    private var info = ForwardingDrawInfo(painter, alpha, colorFilter)

    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        info = ForwardingDrawInfo(painter, alpha, colorFilter)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        info = ForwardingDrawInfo(painter, alpha, colorFilter)
        return true
    }

    override fun DrawScope.onDraw() = onDraw(info)
}
