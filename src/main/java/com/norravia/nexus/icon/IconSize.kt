package com.norravia.nexus.icon

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

/**
 * Describes a Nexus Icon size
 *
 * @param width width of the Nexus Icon
 * @param height height of the Nexus Icon
 */
@Immutable
@Stable
class IconSize(
    val width: Dp,
    val height: Dp
)
