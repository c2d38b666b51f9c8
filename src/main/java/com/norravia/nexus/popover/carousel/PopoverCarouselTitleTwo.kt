/*
 * Draws the fixed heading text "Popover 2" in the theme's bold second-level headline style.
 */
package com.norravia.nexus.popover.carousel

import androidx.compose.runtime.Composable

import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText

@Composable
fun PopoverCarouselTitleTwo() {
    NexusText(
        text = "Popover 2",
        style = NexusTheme.typography.headlineTypography.h2Bold,
    )
}
