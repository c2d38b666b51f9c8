/*
 * Lays out one tooltip body with its arrow for every pairing of tooltip alignment and placement,
 * stacked in a scrolling column so each arrow position can be checked side by side. Each pair goes
 * into buildNexusTooltipParameters, and the result goes to ArrowsAroundTooltipContent along with
 * the brand background colour and a small rounded shape. The text inside names the pair it shows.
 * Spacing, radius and colours all come from NexusTheme, with raw spacing values wrapped in Dp.
 */
package com.norravia.nexus.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText

@Suppress("ktlint", "detekt")
internal object ComposableSingletonsArrowsAroundTooltipContentKt {
    /**
     * verticalScroll comes before padding, so the space24 inset scrolls along with the content
     * rather than staying fixed. Each map key is an (alignment, placement) pair: first holds the
     * alignment and second the placement, which is why both the parameters and the label read them
     * crosswise.
     */
    internal val arrowLayoutsPreview: @Composable () -> Unit = {
        val theme = NexusTheme
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(Dp(theme.units.themeSpacingsUnits.space24.valueType)),
            verticalArrangement = Arrangement.spacedBy(Dp(theme.units.themeSpacingsUnits.space16.valueType)),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                val states = NexusTooltipAlignment.values()
                    .cartesianProduct(
                        NexusTooltipPlacement.values()
                    )
                    .associateWith { remember { NexusTooltipState(true) } }
                states.forEach { (placementAndAlignment, state) ->
                    val parameters = buildNexusTooltipParameters(
                        placement = placementAndAlignment.second,
                        alignment = placementAndAlignment.first,
                    )
                    // The label uses p3Regular in textGlobalInverse, set against
                    // backgroundBrandPrimary. For a TOP placement it reads "Placement: TOP |
                    // Alignment: " followed by the alignment's enum name.
                    ArrowsAroundTooltipContent(
                        parameters = parameters,
                        backgroundColor = theme.colors.globalColors.backgroundBrandPrimary,
                        shape = RoundedCornerShape(Dp(theme.units.borderRadiusesUnits.radiusSmall.valueType)),
                        content = {
                            NexusText(
                                modifier = Modifier.padding(Dp(theme.units.themeSpacingsUnits.space24.valueType)),
                                text = "Placement: ${placementAndAlignment.second.name} | Alignment: ${placementAndAlignment.first.name}",
                                style = theme.typography.paragraphTypography.p3Regular,
                                color = theme.colors.textColors.textGlobalInverse
                            )
                        },
                    )
                }
            })
    }
}
