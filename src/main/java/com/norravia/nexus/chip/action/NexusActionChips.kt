package com.norravia.nexus.chip.action

import androidx.compose.runtime.Composable
import com.norravia.nexus.chip.NexusChipVariant
import com.norravia.nexus.chip.NexusVariantChip

/** An action chip on a dark fill: [onClick] runs on a tap while [enabled]; [selected] highlights it. */
@Composable
fun NexusActionDarkChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) = NexusVariantChip(NexusChipVariant.DARK, label, selected, enabled, onClick, leadingIcon, trailingIcon)

/** An action chip on a light fill. */
@Composable
fun NexusActionLightChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) = NexusVariantChip(NexusChipVariant.LIGHT, label, selected, enabled, onClick, leadingIcon, trailingIcon)

/** An action chip with a border and no fill. */
@Composable
fun NexusActionOutlineChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) = NexusVariantChip(NexusChipVariant.OUTLINE, label, selected, enabled, onClick, leadingIcon, trailingIcon)
