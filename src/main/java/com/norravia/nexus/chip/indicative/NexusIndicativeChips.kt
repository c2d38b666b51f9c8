package com.norravia.nexus.chip.indicative

import androidx.compose.runtime.Composable
import com.norravia.nexus.chip.NexusChipVariant
import com.norravia.nexus.chip.NexusVariantChip
import com.norravia.nexus.chip.indicative.color.IndicativeLightChipColors

/** A chip that only shows a state (no taps), on a dark fill; greyed when not [enabled]. */
@Composable
fun NexusIndicativeDarkChip(
    label: String,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) = NexusVariantChip(NexusChipVariant.DARK, label, false, enabled, null, leadingIcon, trailingIcon)

/** An indicative chip on a light fill. */
@Composable
fun NexusIndicativeLightChip(
    label: String,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) = NexusVariantChip(
    NexusChipVariant.LIGHT, label, false, enabled, null, leadingIcon, trailingIcon,
    textColor = IndicativeLightChipColors.textColor(false, enabled, false)
)

/** An indicative chip with a border and no fill. */
@Composable
fun NexusIndicativeOutlineChip(
    label: String,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) = NexusVariantChip(NexusChipVariant.OUTLINE, label, false, enabled, null, leadingIcon, trailingIcon)
