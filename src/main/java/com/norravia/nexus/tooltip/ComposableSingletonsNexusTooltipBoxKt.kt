/*
 * Builds a scrolling column with one NexusTooltipBox for each pairing of tooltip alignment and
 * placement, and each box wraps a button that shows its own tooltip when clicked. A shared
 * composable, tooltipBody, supplies the tooltip text for every box. Each pair gets its own
 * remembered NexusTooltipState, so a button drives only its own tooltip. The same column is also
 * offered inside a material3 Surface, which gives it a themed background.
 */
package com.norravia.nexus.tooltip

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.Arrangement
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
import com.norravia.nexus.text.NexusText
import kotlinx.coroutines.launch

@Suppress("ktlint", "detekt")
internal object ComposableSingletonsNexusTooltipBoxKt {
    /**
     * Shared by every box in tooltipBoxesPreview: a fixed string in p4Regular and the inverse text
     * colour, with a space24 inset around it.
     */
    internal val tooltipBody: @Composable () -> Unit = {
        val theme = NexusTheme
        NexusText(
            modifier = Modifier.padding(Dp(theme.units.themeSpacingsUnits.space24.valueType)),
            text = "Tooltip here",
            style = theme.typography.paragraphTypography.p4Regular,
            color = theme.colors.textColors.textGlobalInverse
        )
    }

    /**
     * States are created with false. They survive recomposition because remember is called the
     * same number of times, in the same order, on each pass; the two enums fix the number of
     * pairs. Clicks launch state.show() in the scope from rememberCoroutineScope, and that scope
     * is cancelled once this column leaves composition.
     */
    internal val tooltipBoxesPreview: @Composable () -> Unit = {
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
                    .associateWith { remember { NexusTooltipState(false) } }
                states.forEach { (placementAndAlignment, state) ->
                    NexusTooltipBox(
                        // align each box away from the side its tooltip is placed on
                        modifier = with(receiver = Modifier) {
                            // align is ColumnScope's Modifier extension. It can be called here
                            // because the content lambda runs with the Column as receiver and
                            // with(Modifier) supplies the Modifier. For example, a START placement
                            // gives Alignment.End, which pushes the button to the end edge and
                            // leaves room for its tooltip on the start side.
                            align(
                                alignment = when (placementAndAlignment.second) {
                                    // The when has no else branch and is used as an expression, so
                                    // any new placement value must be given an alignment here
                                    // before this compiles.
                                    NexusTooltipPlacement.TOP, NexusTooltipPlacement.BOTTOM -> Alignment.CenterHorizontally
                                    NexusTooltipPlacement.START -> Alignment.End
                                    NexusTooltipPlacement.END -> Alignment.Start
                                }
                            )
                        },
                        parameters = buildNexusTooltipParameters(
                            placement = placementAndAlignment.second,
                            alignment = placementAndAlignment.first,
                        ),
                        state = state,
                        tooltipText = tooltipBody,
                        containerContent = {
                            NexusButton(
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
     * Reuses the column above unchanged, while Surface supplies the material3 surface colour and
     * matching content colour behind it.
     */
    internal val tooltipBoxesPreviewOnSurface: @Composable () -> Unit = {
        Surface(content = tooltipBoxesPreview)
    }
}
