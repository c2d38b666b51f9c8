/*
 * Shows a tooltip-styled surface holding a four-step carousel with fixed description text and no
 * action text. The current step lives in remembered state, and the next and previous callbacks
 * move it within 1 to 4.
 */
package com.norravia.nexus.popover.carousel

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.tooltip.NexusTooltipDefaults

@Composable
fun PopoverCarouselStepTooltip() {
    // Steps are 1-based and the value survives recomposition.
    var stepNumber by remember { mutableStateOf(1) }

    val content =
        "Don't lose good deals! You can prioritize conversations by selecting the contact reasons customers reached you or vice-versa."

    val totalSteps = 4

    Surface(
        modifier = Modifier.widthIn(
            min = NexusTooltipDefaults.tooltipMinWidth,
            max = NexusTooltipDefaults.tooltipMaxWidth
        ),
        shape = RoundedCornerShape(NexusTheme.units.borderRadiusesUnits.radiusMedium.valueType.dp),
        color = NexusTheme.colors.miscColors.backgroundBrandToolTip
    ) {
        // Next clamps at totalSteps and previous clamps at 1. From step 4, next stays at 4; from
        // step 1, previous stays at 1; from step 2, next gives 3.
        NexusPopoverCarouselContent(
            description = content,
            actionText = null,
            stepNumber = stepNumber,
            totalSteps = totalSteps,
            onNextClick = { stepNumber = (stepNumber + 1).coerceAtMost(totalSteps) },
            onPreviousClick = { stepNumber = (stepNumber - 1).coerceAtLeast(1) }
        )
    }
}
