/*
 * Shows NexusTooltip in the same grid of alignment and placement pairs, each anchored to a button
 * that calls show() on its tooltip's state when clicked, and also shows the tooltip content on its
 * own. Unlike the box version, the text here is a plain string, states start from true, and the
 * button's modifier comes from tooltipAnchor inside the anchor lambda. The grid is also offered
 * wrapped in a default Surface, and the standalone content in a padded, brand-coloured one.
 */
package com.norravia.nexus.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.norravia.nexus.button.NexusButton
import com.norravia.nexus.button.NexusButtonType
import com.norravia.nexus.foundations.composetheme.NexusTheme
import kotlinx.coroutines.launch

@Suppress("ktlint", "detekt")
internal object ComposableSingletonsNexusTooltipKt {
    /**
     * Each pair keys its own remembered NexusTooltipState, so clicking one button calls show() on
     * that tooltip's state only. The call runs in a coroutine from the scope remembered by this
     * column, which is cancelled when the column leaves composition.
     */
    internal val tooltipsPreview: @Composable () -> Unit = {
        val theme = NexusTheme
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(Dp(theme.units.themeSpacingsUnits.space24.valueType))
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.spacedBy(Dp(theme.units.themeSpacingsUnits.space24.valueType)),
            horizontalAlignment = Alignment.Start,
            content = {
                val scope = rememberCoroutineScope()
                val states = NexusTooltipAlignment.values()
                    .cartesianProduct(
                        NexusTooltipPlacement.values()
                    )
                    .associateWith { remember { NexusTooltipState(true) } }
                states.forEach { (placementAndAlignment, state) ->
                    NexusTooltip(
                        // align each tooltip away from the side it is placed on
                        modifier = with(receiver = Modifier) {
                            // Same placement-to-alignment mapping as in the box grid. TOP and
                            // BOTTOM centre the item, START pushes it to the end edge and END to
                            // the start edge, leaving space beside it for the tooltip.
                            align(
                                alignment = when (placementAndAlignment.second) {
                                    // There is no else branch, so a new placement value must be
                                    // mapped here as well as in the box grid.
                                    NexusTooltipPlacement.TOP, NexusTooltipPlacement.BOTTOM -> Alignment.CenterHorizontally
                                    NexusTooltipPlacement.START -> Alignment.End
                                    NexusTooltipPlacement.END -> Alignment.Start
                                }
                            )
                        },
                        tooltipText = "Tooltip here",
                        state = state,
                        parameters = buildNexusTooltipParameters(
                            placement = placementAndAlignment.second,
                            alignment = placementAndAlignment.first,
                        ),
                        anchor = {
                            NexusButton(
                                modifier = tooltipAnchor(modifier = Modifier),
                                type = NexusButtonType.SecondaryLarge(text = "${placementAndAlignment.second.name} ${placementAndAlignment.first.name}!"),
                                onClick = {
                                    scope.launch { state.show() }
                                }
                            )
                        },
                    )
                }
            })
    }

    /**
     * Puts the grid on a material3 Surface so it picks up the theme's surface and content colours.
     */
    internal val tooltipsPreviewOnSurface: @Composable () -> Unit = {
        Surface(content = tooltipsPreview)
    }

    /**
     * Renders NexusTooltipContent alone, with no anchor, state or placement parameters.
     */
    internal val tooltipContentPreview: @Composable () -> Unit = {
        NexusTooltipContent(tooltipText = "This is the tooltip text")
    }

    /**
     * backgroundBrandPrimary is the same colour ArrowsAroundTooltipContent is given in the arrows
     * layout, so the content is seen against that background, inside a space24 inset.
     */
    internal val tooltipContentPreviewOnBrandSurface: @Composable () -> Unit = {
        val theme = NexusTheme
        Surface(
            modifier = Modifier.padding(Dp(theme.units.themeSpacingsUnits.space24.valueType)),
            color = theme.colors.globalColors.backgroundBrandPrimary,
            content = tooltipContentPreview
        )
    }
}
