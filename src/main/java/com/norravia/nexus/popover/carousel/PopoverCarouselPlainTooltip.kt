/*
 * Draws a tooltip-styled surface, sized within the tooltip minimum and maximum widths, with the
 * theme's medium corner radius and brand tooltip color. Its body is PopoverCarouselTooltipContent,
 * driven by a remembered integer state.
 */
package com.norravia.nexus.popover.carousel

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.tooltip.NexusTooltipDefaults

@Composable
fun PopoverCarouselPlainTooltip() {

    // The state starts at 1 and survives recomposition. The MutableState holder itself is passed
    // down, not its current value.
    val tooltipState = remember { mutableStateOf(1) }

    Surface(
        modifier = Modifier.widthIn(
            min = NexusTooltipDefaults.tooltipMinWidth,
            max = NexusTooltipDefaults.tooltipMaxWidth
        ),
        shape = RoundedCornerShape(NexusTheme.units.borderRadiusesUnits.radiusMedium.valueType.dp),
        color = NexusTheme.colors.miscColors.backgroundBrandToolTip
    ) {
        PopoverCarouselTooltipContent(tooltipState = tooltipState)
    }
}
