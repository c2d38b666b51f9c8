package com.norravia.nexus.popover

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText
import com.norravia.nexus.tooltip.NexusTooltipDefaults

/** A popover's shown state: hidden at first, shown by show() until dismissed or tapped outside. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberNexusPopoverState(): TooltipState = rememberTooltipState(isPersistent = true)

/**
 * Shows the popover body [anchor] (on the tooltip colour, in rounded corners) beside [content]
 * while [state] is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NexusPopover(
    state: TooltipState,
    anchor: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(),
        tooltip = {
            Surface(
                modifier = Modifier.widthIn(NexusTooltipDefaults.tooltipMinWidth, NexusTooltipDefaults.tooltipMaxWidth),
                shape = RoundedCornerShape(NexusTheme.units.borderRadiusesUnits.radiusMedium.valueType.dp),
                color = NexusTheme.colors.miscColors.backgroundBrandToolTip,
                content = anchor
            )
        },
        state = state,
        content = content
    )
}

/** A popover that shows the text [anchor] beside [content]. */
@Composable
fun NexusPopoverDefault(
    anchor: String,
    state: TooltipState,
    content: @Composable () -> Unit
) {
    NexusPopover(state = state, anchor = { NexusPopoverDefaultContent(anchor) }, content = content)
}

/** The body of a text popover: [text] in the inverse text colour. */
@Composable
fun NexusPopoverDefaultContent(text: String) {
    NexusText(
        modifier = Modifier.padding(NexusTheme.units.themeSpacingsUnits.space16.valueType.dp),
        text = text,
        style = NexusTheme.typography.paragraphTypography.p3Regular,
        color = NexusTheme.colors.textColors.textGlobalInverse
    )
}
