/*
 * Bundles the inputs for drawing a Nexus icon; only imageVector is required, and size defaults to
 * the wide medium preset.
 */
package com.norravia.nexus.icon

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class NexusIconParameters(
    val modifier: Modifier = Modifier,
    val imageVector: ImageVector,
    val contentDescription: String? = null,
    val tint: Color? = null,
    val size: IconSize = NexusIconSizes.wide.medium
)
