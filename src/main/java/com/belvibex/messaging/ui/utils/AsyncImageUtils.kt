package com.belvibex.messaging.ui.utils

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * Wraps [painter] in a [ForwardingPainter] that hands the drawing over to [onDraw],
 * together with the given [alpha] and [colorFilter].
 *
 * By default the wrapped painter is drawn over the whole draw scope size.
 */
fun forwardingPainter(
    painter: Painter,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    onDraw: DrawScope.(ForwardingDrawInfo) -> Unit = DefaultOnDraw
): Painter = ForwardingPainter(painter, alpha, colorFilter, onDraw)

/**
 * Draws the wrapped painter over the full draw scope size, using the alpha and color filter that
 * were passed to forwardingPainter.
 */
private val DefaultOnDraw: DrawScope.(ForwardingDrawInfo) -> Unit = { info ->
    with(info.painter) { draw(size, info.alpha, info.colorFilter) }
}
