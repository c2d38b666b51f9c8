/*
 * Holds three composable lambdas, one each for the dark, light and outline action chips, and each
 * lays out the same grid of chip states. Each grid is a Column with one Row per selection state,
 * unselected first. Each Row holds an enabled chip followed by a disabled one, so every grid shows
 * four chips. Padding and gaps both use the theme's space16 unit. Each chip passes its own enabled
 * flag to its leading and trailing icons, so the icons match the chip's state.
 */
package com.norravia.nexus.chip.action

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.norravia.nexus.chip.NexusChipIcon
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.navigation
import com.norravia.nexus.icons.nexusicons.navigation.close
import com.norravia.nexus.icons.nexusicons.statusAndFeedback
import com.norravia.nexus.icons.nexusicons.statusandfeedback.error
import com.norravia.nexus.icons.nexusicons.statusandfeedback.warning

/**
 * Keeps the dark-chip grid in an object property, so it is built once and the same lambda instance
 * is read on every access.
 */
@Suppress("unused")
internal object `ComposableSingletons$NexusActionDarkChipKt` {
    /**
     * Emits no UI when invoked.
     */
    internal val `lambda-1`: @Composable (() -> Unit) = { }

    internal val `lambda-2`: @Composable (() -> Unit) = { }

    /**
     * No background is set here, so the dark chips draw on whatever surface the caller provides,
     * unlike the light and outline grids.
     */
    internal val chipGridPreview: @Composable (() -> Unit) = {
        Column {
            // Picks the row: false gives the first row, of unselected chips, and true gives the
            // second, of selected ones.
            listOf(false, true).forEach { selected ->
                Row(
                    modifier = Modifier.padding(Dp(NexusTheme.units.themeSpacingsUnits.space16.valueType)),
                    horizontalArrangement = Arrangement.spacedBy(
                        Dp(NexusTheme.units.themeSpacingsUnits.space16.valueType),
                        Alignment.CenterHorizontally
                    )
                ) {
                    // Enabled comes first, so each row reads enabled then disabled from left to
                    // right. The chip and both of its icons share this flag. The third argument is
                    // an empty lambda, so interacting with a chip here does nothing.
                    listOf(true, false).forEach { enabled ->

                        NexusActionDarkChip(
                            "Label",
                            selected,
                            {},
                            enabled = enabled,
                            leadingIcon = {
                                NexusChipIcon(
                                    NexusIcons.statusAndFeedback.warning,
                                    enabled = enabled
                                )
                            },
                            trailingIcon = {
                                NexusChipIcon(
                                    NexusIcons.navigation.close,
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

/**
 * Same two-by-two grid as the dark object, built with the light chip instead.
 */
@Suppress("unused")
internal object `ComposableSingletons$NexusActionLightChipKt` {
    internal val `lambda-1`: @Composable (() -> Unit) = { }

    internal val `lambda-2`: @Composable (() -> Unit) = { }

    /**
     * Paints the column with the global secondary background before any chip is placed. The
     * leading icon is the error icon rather than the dark grid's warning icon.
     */
    internal val chipGridPreview: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier.background(NexusTheme.colors.globalColors.backgroundGlobalSecondary)
        ) {
            // Each row pads every side by space16 and puts the same space16 gap between chips.
            // Chips are centered horizontally when the row is wider than its content.
            listOf(false, true).forEach { selected ->
                Row(
                    modifier = Modifier.padding(Dp(NexusTheme.units.themeSpacingsUnits.space16.valueType)),
                    horizontalArrangement = Arrangement.spacedBy(
                        Dp(NexusTheme.units.themeSpacingsUnits.space16.valueType),
                        Alignment.CenterHorizontally
                    )
                ) {
                    // Two enabled states in each of two rows gives four light chips, the same
                    // count as the dark grid.
                    listOf(true, false).forEach { enabled ->

                        NexusActionLightChip(
                            "Label",
                            selected,
                            {},
                            enabled = enabled,
                            leadingIcon = {
                                NexusChipIcon(
                                    NexusIcons.statusAndFeedback.error,
                                    enabled = enabled
                                )
                            },
                            trailingIcon = {
                                NexusChipIcon(
                                    NexusIcons.navigation.close,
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

/**
 * Same grid again, built with the outline chip.
 */
@Suppress("unused")
internal object `ComposableSingletons$NexusActionOutlineChipKt` {
    internal val `lambda-1`: @Composable (() -> Unit) = { }

    internal val `lambda-2`: @Composable (() -> Unit) = { }

    /**
     * Uses the same secondary background and the same error and close icons as the light grid, so
     * only the chip variant differs between the two.
     */
    internal val chipGridPreview: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier.background(NexusTheme.colors.globalColors.backgroundGlobalSecondary)
        ) {
            // As in the other grids, unselected chips fill the first row and selected chips the
            // second.
            listOf(false, true).forEach { selected ->
                Row(
                    modifier = Modifier.padding(Dp(NexusTheme.units.themeSpacingsUnits.space16.valueType)),
                    horizontalArrangement = Arrangement.spacedBy(
                        Dp(NexusTheme.units.themeSpacingsUnits.space16.valueType),
                        Alignment.CenterHorizontally
                    )
                ) {
                    // Enabled then disabled, with the chip and its icons sharing the flag, for
                    // four outline chips in total.
                    listOf(true, false).forEach { enabled ->

                        NexusActionOutlineChip(
                            "Label",
                            selected,
                            {},
                            enabled = enabled,
                            leadingIcon = {
                                NexusChipIcon(
                                    NexusIcons.statusAndFeedback.error,
                                    enabled = enabled
                                )
                            },
                            trailingIcon = {
                                NexusChipIcon(
                                    NexusIcons.navigation.close,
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
