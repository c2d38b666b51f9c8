/*
 * Holds composable lambdas for the outline choice chip: one shows NexusChoiceOutlineChip in each
 * selected/enabled state, and two draw nothing. The states are arranged as a two-by-two grid over
 * the theme's secondary global background. Rows vary by selected, false then true, and within a
 * row the enabled chip precedes the disabled one. Each chip uses a no-op click, the label "Label",
 * and error and close icons that share the chip's enabled flag.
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
 * As an object, it initialises each lambda once and hands the same instance to every reader.
 */
internal object `ComposableSingletons$NexusChoiceOutlineChipKt` {

    /**
     * This lambda and lambda_2 produce no UI.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
        }

    internal val lambda_2: @Composable () -> Unit =
        @Composable {
        }

    internal val chipGridPreview: @Composable () -> Unit =
        @Composable {
             // The backgroundGlobalSecondary fill gives the outline chips a fixed surface to be
             // drawn against.
             Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.background(NexusTheme.colors.globalColors.backgroundGlobalSecondary)
            ) {
                 // Here the Row padding and the chip gap are literal 16.dp values, so they stay
                 // fixed even if the theme's spacing tokens change.
                 listOf(false, true).forEach { selected ->
                     Row(
                         modifier = Modifier.padding(16.dp),
                         horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
                     ) {
                         // For example, the second pass of the outer loop (selected = true) draws
                         // an enabled selected chip followed by a disabled selected chip.
                         listOf(true, false).forEach { enabled ->
                             NexusChoiceOutlineChip(
                                onClick = {},
                                label = "Label",
                                selected = selected,
                                enabled = enabled,
                                icon = @Composable {
                                    // The error icon takes the chip's enabled flag, keeping its
                                    // disabled styling in step with the chip.
                                    NexusChipIcon(
                                        icon = NexusIcons.statusAndFeedback.error,
                                        enabled = enabled
                                    )
                                },
                                trailingIcon = @Composable {
                                    // The close icon uses the same enabled flag as the chip.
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
