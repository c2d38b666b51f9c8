package com.norravia.nexus.tooltip

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText

/** The side of the anchor a tooltip is placed on (start and end follow the layout direction). */
enum class NexusTooltipPlacement { TOP, BOTTOM, START, END }

/** Where along the anchor's side the tooltip (and its arrow) lines up. */
enum class NexusTooltipAlignment { START, CENTER, END }

data class NexusTooltipParameters(
    val placement: NexusTooltipPlacement,
    val alignment: NexusTooltipAlignment
)

fun buildNexusTooltipParameters(
    placement: NexusTooltipPlacement = NexusTooltipPlacement.TOP,
    alignment: NexusTooltipAlignment = NexusTooltipAlignment.CENTER
) = NexusTooltipParameters(placement, alignment)

object NexusTooltipDefaults {
    val tooltipMinWidth: Dp = 120.dp
    val tooltipMaxWidth: Dp = 280.dp
    internal val arrowWidth: Dp = 12.dp
    internal val arrowHeight: Dp = 6.dp
}

/** A tooltip's shown state, shown at first when [initiallyVisible]; it stays until dismissed. */
@OptIn(ExperimentalMaterial3Api::class)
fun NexusTooltipState(initiallyVisible: Boolean): TooltipState =
    TooltipState(initialIsVisible = initiallyVisible, isPersistent = true)

/** Pairs each of these with each of [other], in order. */
internal fun <A, B> Array<A>.cartesianProduct(other: Array<B>): List<Pair<A, B>> =
    flatMap { a -> other.map { b -> a to b } }

/** What a tooltip's anchor may use: [tooltipAnchor] is the modifier of the node the tooltip points at. */
object NexusTooltipAnchorScope {
    // The tooltip box places the tooltip against its whole content, so the anchor keeps its modifier.
    fun tooltipAnchor(modifier: Modifier): Modifier = modifier
}

/** The tooltip's body: [tooltipText] in the inverse text colour. */
@Composable
fun NexusTooltipContent(tooltipText: String) {
    NexusText(
        modifier = Modifier.padding(NexusTheme.units.themeSpacingsUnits.space12.valueType.dp),
        text = tooltipText,
        style = NexusTheme.typography.paragraphTypography.p4Regular,
        color = NexusTheme.colors.textColors.textGlobalInverse
    )
}

/** The small triangle that points from a tooltip placed at [placement] to its anchor. */
@Composable
fun NexusTooltipArrow(
    backgroundColor: Color,
    placement: NexusTooltipPlacement,
    layoutDirection: LayoutDirection
) {
    val vertical = placement == NexusTooltipPlacement.TOP || placement == NexusTooltipPlacement.BOTTOM
    val width = if (vertical) NexusTooltipDefaults.arrowWidth else NexusTooltipDefaults.arrowHeight
    val height = if (vertical) NexusTooltipDefaults.arrowHeight else NexusTooltipDefaults.arrowWidth
    // Placed at the start of the anchor, the tooltip points towards the end: right in LTR, left in RTL.
    val pointsLeft = (placement == NexusTooltipPlacement.END) == (layoutDirection == LayoutDirection.Ltr)
    Canvas(Modifier.size(width, height)) {
        val w = size.width
        val h = size.height
        val path = Path().apply {
            when {
                placement == NexusTooltipPlacement.TOP -> { moveTo(0f, 0f); lineTo(w, 0f); lineTo(w / 2, h) }
                placement == NexusTooltipPlacement.BOTTOM -> { moveTo(0f, h); lineTo(w, h); lineTo(w / 2, 0f) }
                pointsLeft -> { moveTo(w, 0f); lineTo(w, h); lineTo(0f, h / 2) }
                else -> { moveTo(0f, 0f); lineTo(0f, h); lineTo(w, h / 2) }
            }
            close()
        }
        drawPath(path, backgroundColor)
    }
}

/** [content] on [backgroundColor] in [shape], with the arrow on the side that faces the anchor. */
@Composable
fun ArrowsAroundTooltipContent(
    parameters: NexusTooltipParameters,
    backgroundColor: Color,
    shape: Shape,
    content: @Composable () -> Unit
) {
    val layoutDirection = LocalLayoutDirection.current
    val body = @Composable {
        Surface(
            modifier = Modifier.widthIn(NexusTooltipDefaults.tooltipMinWidth, NexusTooltipDefaults.tooltipMaxWidth),
            color = backgroundColor,
            shape = shape,
            content = content
        )
    }
    val arrow = @Composable { NexusTooltipArrow(backgroundColor, parameters.placement, layoutDirection) }
    when (parameters.placement) {
        NexusTooltipPlacement.TOP, NexusTooltipPlacement.BOTTOM -> Column(
            horizontalAlignment = when (parameters.alignment) {
                NexusTooltipAlignment.START -> Alignment.Start
                NexusTooltipAlignment.CENTER -> Alignment.CenterHorizontally
                NexusTooltipAlignment.END -> Alignment.End
            }
        ) {
            val arrowModifier = Modifier.padding(horizontal = 12.dp)
            if (parameters.placement == NexusTooltipPlacement.BOTTOM) Row(arrowModifier) { arrow() }
            body()
            if (parameters.placement == NexusTooltipPlacement.TOP) Row(arrowModifier) { arrow() }
        }
        else -> Row(
            verticalAlignment = when (parameters.alignment) {
                NexusTooltipAlignment.START -> Alignment.Top
                NexusTooltipAlignment.CENTER -> Alignment.CenterVertically
                NexusTooltipAlignment.END -> Alignment.Bottom
            },
            horizontalArrangement = Arrangement.Start
        ) {
            val arrowModifier = Modifier.padding(vertical = 12.dp)
            if (parameters.placement == NexusTooltipPlacement.END) Column(arrowModifier) { arrow() }
            body()
            if (parameters.placement == NexusTooltipPlacement.START) Column(arrowModifier) { arrow() }
        }
    }
}

/**
 * Shows [tooltipText] beside [containerContent] while [state] is visible, on the side and at the
 * alignment [parameters] give; a tap outside dismisses it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NexusTooltipBox(
    modifier: Modifier = Modifier,
    parameters: NexusTooltipParameters,
    state: TooltipState,
    tooltipText: @Composable () -> Unit,
    containerContent: @Composable () -> Unit
) {
    val spacing = with(LocalDensity.current) { 4.dp.roundToPx() }
    TooltipBox(
        positionProvider = remember(parameters, spacing) { NexusTooltipPositionProvider(parameters, spacing) },
        tooltip = {
            ArrowsAroundTooltipContent(
                parameters = parameters,
                backgroundColor = NexusTheme.colors.globalColors.backgroundBrandPrimary,
                shape = RoundedCornerShape(NexusTheme.units.borderRadiusesUnits.radiusSmall.valueType.dp),
                content = tooltipText
            )
        },
        state = state,
        modifier = modifier,
        content = containerContent
    )
}

/** A tooltip with [tooltipText] for [anchor]. */
@Composable
fun NexusTooltip(
    modifier: Modifier = Modifier,
    tooltipText: String,
    state: TooltipState,
    parameters: NexusTooltipParameters = buildNexusTooltipParameters(),
    anchor: @Composable NexusTooltipAnchorScope.() -> Unit
) {
    NexusTooltipBox(
        modifier = modifier,
        parameters = parameters,
        state = state,
        tooltipText = { NexusTooltipContent(tooltipText) },
        containerContent = { NexusTooltipAnchorScope.anchor() }
    )
}

/** Places the tooltip on the anchor's side that [parameters] name, [spacing] pixels away. */
private class NexusTooltipPositionProvider(
    private val parameters: NexusTooltipParameters,
    private val spacing: Int
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val rtl = layoutDirection == LayoutDirection.Rtl
        val w = popupContentSize.width
        val h = popupContentSize.height
        // START/END alignment along a horizontal side follows the layout direction.
        fun alongX(alignment: NexusTooltipAlignment) = when (alignment) {
            NexusTooltipAlignment.CENTER -> anchorBounds.center.x - w / 2
            NexusTooltipAlignment.START -> if (rtl) anchorBounds.right - w else anchorBounds.left
            NexusTooltipAlignment.END -> if (rtl) anchorBounds.left else anchorBounds.right - w
        }
        fun alongY(alignment: NexusTooltipAlignment) = when (alignment) {
            NexusTooltipAlignment.START -> anchorBounds.top
            NexusTooltipAlignment.CENTER -> anchorBounds.center.y - h / 2
            NexusTooltipAlignment.END -> anchorBounds.bottom - h
        }
        val onLeft = (parameters.placement == NexusTooltipPlacement.START) != rtl
        return when (parameters.placement) {
            NexusTooltipPlacement.TOP -> IntOffset(alongX(parameters.alignment), anchorBounds.top - h - spacing)
            NexusTooltipPlacement.BOTTOM -> IntOffset(alongX(parameters.alignment), anchorBounds.bottom + spacing)
            else -> IntOffset(
                if (onLeft) anchorBounds.left - w - spacing else anchorBounds.right + spacing,
                alongY(parameters.alignment)
            )
        }
    }
}
