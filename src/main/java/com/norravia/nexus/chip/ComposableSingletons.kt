/*
 * Holds chip preview content as composable lambdas kept in fields of nested objects, so each
 * lambda is built once and reused on every composition. The icon preview shows a warning icon and
 * a close icon side by side in an enabled column and a disabled column. The placement preview
 * stacks six chips: no icon, a leading icon, a trailing icon, both icons, and two icon-only chips
 * with empty text. The width preview sets a chip capped at 180 dp, an unconstrained chip and a 300
 * dp fixed-width chip side by side, all with ellipsis overflow. Spacing and colors are read from
 * NexusTheme when each lambda composes.
 */
package com.norravia.nexus.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.norravia.nexus.chip.indicative.color.IndicativeLightChipColors
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.navigation
import com.norravia.nexus.icons.nexusicons.navigation.close
import com.norravia.nexus.icons.nexusicons.statusAndFeedback
import com.norravia.nexus.icons.nexusicons.statusandfeedback.error
import com.norravia.nexus.icons.nexusicons.statusandfeedback.warning

/**
 * Marked internal, so these lambdas can be reached only from inside the same module.
 */
internal object ComposableSingletons {
    /**
     * Holds the preview of the standalone chip icon in both enabled states.
     */
    internal object NexusChipIconLambdas {

        @JvmField
        val iconStatesPreview: @Composable () -> Unit =
            @Composable {
                // Centers the two state columns horizontally, with 8 dp between them and 8 dp of
                // padding around the row.
                Row(
                    modifier = Modifier.padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(
                        8.dp,
                        alignment = Alignment.CenterHorizontally,
                    )
                ) {
                    // Builds one column for each state, enabled first and then disabled, so the
                    // enabled icons sit on the left.
                    listOf(true, false).forEach { enabled ->
                        Column(
                            verticalArrangement = Arrangement.spacedBy(
                                8.dp,
                                alignment = Alignment.CenterVertically,
                            )
                        ) {
                            // The warning icon sits above the close icon in each column, so each
                            // row of the preview compares one icon across both states.
                            NexusChipIcon(
                                icon = NexusIcons.statusAndFeedback.warning,
                                enabled = enabled
                            )
                            NexusChipIcon(
                                icon = NexusIcons.navigation.close,
                                enabled = enabled
                            )
                        }
                    }
                }
            }
    }

    /**
     * Each icon slot below is its own field even where the content is the same, so no two chips
     * share one lambda instance.
     */
    internal object NexusChipLambdas {

        @JvmField
        val lambda1: @Composable () -> Unit = @Composable {}

        @JvmField
        val lambda2: @Composable () -> Unit = @Composable {}

        /**
         * The next six icons come in error/close pairs; each one is handed to exactly one chip below
         * as a leading or trailing icon.
         */
        @JvmField
        val leadingErrorIcon: @Composable () -> Unit = @Composable {
            // Uses the default enabled value of NexusChipIcon, since no enabled argument is
            // passed.
            NexusChipIcon(icon = NexusIcons.statusAndFeedback.error)
        }

        @JvmField
        val trailingCloseIcon: @Composable () -> Unit = @Composable {
            NexusChipIcon(icon = NexusIcons.navigation.close)
        }

        @JvmField
        val bothIconsLeadingErrorIcon: @Composable () -> Unit = @Composable {
            NexusChipIcon(icon = NexusIcons.statusAndFeedback.error)
        }

        @JvmField
        val bothIconsTrailingCloseIcon: @Composable () -> Unit = @Composable {
            NexusChipIcon(icon = NexusIcons.navigation.close)
        }

        @JvmField
        val iconOnlyLeadingErrorIcon: @Composable () -> Unit = @Composable {
            NexusChipIcon(icon = NexusIcons.statusAndFeedback.error)
        }

        @JvmField
        val iconOnlyTrailingCloseIcon: @Composable () -> Unit = @Composable {
            NexusChipIcon(icon = NexusIcons.navigation.close)
        }

        /**
         * Shows each icon arrangement a chip supports, one above the other and centered
         * horizontally.
         */
        @JvmField
        val iconPlacementsPreview: @Composable () -> Unit = @Composable {
            // Turns the theme's space8 token into dp and uses it as the vertical gap between
            // chips; the outer padding uses the space16 token the same way.
            val spacing = NexusTheme.units.themeSpacingsUnits.space8.valueType.dp
            Column(
                modifier = Modifier.padding(NexusTheme.units.themeSpacingsUnits.space16.valueType.dp),
                verticalArrangement = Arrangement.spacedBy(
                    spacing,
                    alignment = Alignment.CenterVertically,
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Computed once and passed to all six chips, so every chip in this column has the
                // same text color.
                val textColor = IndicativeLightChipColors
                    .textColor(false, true, false)
                // Baseline chip with a label and no icons, for comparison with the chips below it.
                NexusChip(
                    text = "Label",
                    containerColor = NexusTheme.colors.globalColors.backgroundBrandSecondary,
                    textColor = textColor
                )
                NexusChip(
                    text = "Label",
                    containerColor = NexusTheme.colors.globalColors.backgroundBrandSecondary,
                    textColor = textColor,
                    leadingIcon = leadingErrorIcon
                )
                NexusChip(
                    text = "Label",
                    containerColor = NexusTheme.colors.globalColors.backgroundBrandSecondary,
                    textColor = textColor,
                    trailingIcon = trailingCloseIcon
                )
                // Passes both the leading and the trailing slot, so the label sits between the
                // error icon and the close icon.
                NexusChip(
                    text = "Label",
                    containerColor = NexusTheme.colors.globalColors.backgroundBrandSecondary,
                    textColor = textColor,
                    leadingIcon = bothIconsLeadingErrorIcon,
                    trailingIcon = bothIconsTrailingCloseIcon
                )
                // The empty label paired with a single leading icon gives the icon-only case; the
                // chip below repeats it with a trailing icon.
                NexusChip(
                    text = "",
                    containerColor = NexusTheme.colors.globalColors.backgroundBrandSecondary,
                    textColor = textColor,
                    leadingIcon = iconOnlyLeadingErrorIcon
                )
                NexusChip(
                    text = "",
                    containerColor = NexusTheme.colors.globalColors.backgroundBrandSecondary,
                    textColor = textColor,
                    trailingIcon = iconOnlyTrailingCloseIcon
                )
            }
        }

        /**
         * The next six icons mirror the error/close pairs above and are each used once in the width
         * examples.
         */
        @JvmField
        val ellipsizedLeadingErrorIcon: @Composable () -> Unit = @Composable {
            NexusChipIcon(icon = NexusIcons.statusAndFeedback.error)
        }

        @JvmField
        val ellipsizedTrailingCloseIcon: @Composable () -> Unit = @Composable {
            NexusChipIcon(icon = NexusIcons.navigation.close)
        }

        @JvmField
        val unconstrainedLeadingErrorIcon: @Composable () -> Unit = @Composable {
            NexusChipIcon(icon = NexusIcons.statusAndFeedback.error)
        }

        @JvmField
        val unconstrainedTrailingCloseIcon: @Composable () -> Unit = @Composable {
            NexusChipIcon(icon = NexusIcons.navigation.close)
        }

        @JvmField
        val fixedWidthLeadingErrorIcon: @Composable () -> Unit = @Composable {
            NexusChipIcon(icon = NexusIcons.statusAndFeedback.error)
        }

        @JvmField
        val fixedWidthTrailingCloseIcon: @Composable () -> Unit = @Composable {
            NexusChipIcon(icon = NexusIcons.navigation.close)
        }

        /**
         * Compares how a long or short label behaves under three width conditions, using the same
         * spacing, padding and text color as the placement preview.
         */
        @JvmField
        val widthsPreview: @Composable () -> Unit = @Composable {
            val spacing = NexusTheme.units.themeSpacingsUnits.space8.valueType.dp
            Column(
                modifier = Modifier.padding(NexusTheme.units.themeSpacingsUnits.space16.valueType.dp),
                verticalArrangement = Arrangement.spacedBy(
                    spacing,
                    alignment = Alignment.CenterVertically,
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val textColor = IndicativeLightChipColors
                    .textColor(false, true, false)
                // widthIn caps the chip at 180 dp, so the long label cannot widen it past that and
                // is left to the Ellipsis overflow setting, with both icons still in place.
                NexusChip(
                    modifier = Modifier.widthIn(min = 0.dp, max = 180.dp),
                    text = "Ellipsized text that is too long",
                    containerColor = NexusTheme.colors.globalColors.backgroundBrandSecondary,
                    textColor = textColor,
                    textOverflow = TextOverflow.Ellipsis,
                    leadingIcon = ellipsizedLeadingErrorIcon,
                    trailingIcon = ellipsizedTrailingCloseIcon
                )
                // Has no width modifier, so the chip sizes to its content and is limited only by
                // the width the column allows.
                NexusChip(
                    text = "Unconstrained text that is too long",
                    containerColor = NexusTheme.colors.globalColors.backgroundBrandSecondary,
                    textColor = textColor,
                    textOverflow = TextOverflow.Ellipsis,
                    leadingIcon = unconstrainedLeadingErrorIcon,
                    trailingIcon = unconstrainedTrailingCloseIcon
                )
                // width(300.dp) fixes the chip at 300 dp whatever the label length, so the short
                // label leaves unused space inside the chip.
                NexusChip(
                    modifier = Modifier.width(300.dp),
                    text = "Fixed width",
                    containerColor = NexusTheme.colors.globalColors.backgroundBrandSecondary,
                    textColor = textColor,
                    textOverflow = TextOverflow.Ellipsis,
                    leadingIcon = fixedWidthLeadingErrorIcon,
                    trailingIcon = fixedWidthTrailingCloseIcon
                )
            }
        }
    }
}
