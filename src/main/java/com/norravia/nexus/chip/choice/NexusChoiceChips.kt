package com.norravia.nexus.chip.choice

import androidx.compose.runtime.Composable
import com.norravia.nexus.chip.NexusChipVariant
import com.norravia.nexus.chip.NexusVariantChip

/** A choice chip on a dark fill, highlighted when [selected]; [onClick] runs on a tap while [enabled]. */
@Composable
fun NexusChoiceDarkChip(
    onClick: () -> Unit,
    label: String,
    selected: Boolean,
    enabled: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) = NexusVariantChip(NexusChipVariant.DARK, label, selected, enabled, onClick, icon, trailingIcon)

/** A choice chip on a light fill. */
@Composable
fun NexusChoiceLightChip(
    onClick: () -> Unit,
    label: String,
    selected: Boolean,
    enabled: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) = NexusVariantChip(NexusChipVariant.LIGHT, label, selected, enabled, onClick, icon, trailingIcon)

/** A choice chip with a border and no fill. */
@Composable
fun NexusChoiceOutlineChip(
    onClick: () -> Unit,
    label: String,
    selected: Boolean,
    enabled: Boolean = true,
    icon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) = NexusVariantChip(NexusChipVariant.OUTLINE, label, selected, enabled, onClick, icon, trailingIcon)
