/*
 * Holds composable lambdas for the dark choice chip: one draws NexusChoiceDarkChip in every
 * selected/enabled combination, and two draw nothing. The grid is a Column of two Rows, one per
 * selected value, and each Row holds one chip per enabled value, so the four states sit side by
 * side. Each chip gets a no-op click handler, a fixed label, and leading and trailing icons whose
 * enabled flag follows the chip's.
 */
package com.norravia.nexus.chip.choice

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
 * Because this is an object, each lambda is built once and every reader of these fields shares the
 * same instance.
 */
internal object `ComposableSingletons$NexusChoiceDarkChipKt` {

    /**
     * This lambda and lambda_2 emit no UI when invoked.
     */
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
        }

    internal val lambda_2: @Composable () -> Unit =
        @Composable {
        }

    internal val chipGridPreview: @Composable () -> Unit =
        @Composable {
             // No background is set, so the chips appear over whatever surface hosts this lambda.
             Column(verticalArrangement = Arrangement.Top) {
                 // Unselected chips form the top row and selected chips the bottom row. Row
                 // padding comes from the theme's space16 token, while the gap between chips is a
                 // literal 16.dp.
                 listOf(false, true).forEach { selected ->
                     Row(
                         modifier = Modifier.padding(NexusTheme.units.themeSpacingsUnits.space16.valueType.dp),
                         horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
                     ) {
                         // The enabled chip is placed left of the disabled one, giving (selected,
                         // enabled) = (false, true), (false, false) on top and (true, true),
                         // (true, false) below.
                         listOf(true, false).forEach { enabled ->
                             NexusChoiceDarkChip(
                                onClick = {},
                                label = "Label",
                                selected = selected,
                                enabled = enabled,
                                icon = @Composable {
                                    // The chip's enabled flag is passed on so the error icon's
                                    // disabled look matches the chip.
                                    NexusChipIcon(
                                        icon = NexusIcons.statusAndFeedback.error,
                                        enabled = enabled
                                    )
                                },
                                trailingIcon = @Composable {
                                    // The close icon tracks the chip's enabled flag in the same
                                    // way.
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
