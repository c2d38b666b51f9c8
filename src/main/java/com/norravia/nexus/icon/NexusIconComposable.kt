package com.norravia.nexus.icon

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.norravia.nexus.foundations.composetheme.NexusTheme

/**
 * Draws the parameters' vector icon at their size, tinted with their colour or, without one, the
 * theme's primary icon colour.
 */
@Composable
fun NexusIcon(parameters: NexusIconParameters) {
    Icon(
        imageVector = parameters.imageVector,
        contentDescription = parameters.contentDescription,
        modifier = parameters.modifier.size(parameters.size.width, parameters.size.height),
        tint = parameters.tint ?: NexusTheme.colors.iconColors.iconGlobalPrimary
    )
}
