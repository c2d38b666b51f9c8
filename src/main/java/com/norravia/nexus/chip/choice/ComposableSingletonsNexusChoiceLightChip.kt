/*
 * Holds composable lambdas for the light choice chip: one lays out NexusChoiceLightChip in all
 * four selected/enabled states, and two draw nothing. A Column painted with the theme's secondary
 * global background holds two Rows, unselected first and then selected. Each Row shows the enabled
 * chip, then the disabled one. Every chip has a no-op click, the label "Label", an error icon
 * before the text and a close icon after it, and both icons take the chip's enabled flag.
 */
package com.norravia.nexus.chip.choice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.nexus.chip.NexusChipIcon
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.navigation
import com.norravia.nexus.icons.nexusicons.navigation.close
import com.norravia.nexus.icons.nexusicons.statusAndFeedback
import com.norravia.nexus.icons.nexusicons.statusandfeedback.error

/**
 * Being an object, it creates each lambda once and shares it with every caller.
 */
internal object `ComposableSingletons$NexusChoiceLightChipKt` {

    /**
     * This lambda and lambda_2 render nothing.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
        }

    internal val lambda_2: @Composable () -> Unit =
        @Composable {
        }

    internal val chipGridPreview: @Composable () -> Unit =
        @Composable {
             // The Column paints backgroundGlobalSecondary behind all four chips, so their light
             // styling is shown on that surface rather than on the host's.
             Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.background(NexusTheme.colors.globalColors.backgroundGlobalSecondary)
            ) {
                 // Both the Row padding and the gap between chips read the theme's space16 token,
                 // converted with .dp, so both change together if that token changes.
                 listOf(false, true).forEach { selected ->
                     Row(
                         modifier = Modifier.padding(NexusTheme.units.themeSpacingsUnits.space16.valueType.dp),
                         horizontalArrangement = Arrangement.spacedBy(
                             NexusTheme.units.themeSpacingsUnits.space16.valueType.dp,
                             Alignment.CenterHorizontally
                         )
                     ) {
                         // With two values on each axis, this yields four chips: top row
                         // (unselected) is enabled then disabled, and bottom row (selected) is
                         // enabled then disabled.
                         listOf(true, false).forEach { enabled ->
                             NexusChoiceLightChip(
                                onClick = {},
                                label = "Label",
                                selected = selected,
                                enabled = enabled,
                                icon = @Composable {
                                    // The leading error icon receives the chip's enabled flag, so
                                    // it dims together with the chip.
                                    NexusChipIcon(
                                        icon = NexusIcons.statusAndFeedback.error,
                                        enabled = enabled
                                    )
                                },
                                trailingIcon = @Composable {
                                    // The trailing close icon follows the same enabled flag.
                                    NexusChipIcon(
                                        icon = NexusIcons.navigation.close,
                                        enabled = enabled
                                    )
                                }
                            )
                         }
                     }
                 }
            }
        }
}
