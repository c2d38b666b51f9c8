package com.norravia.nexus.chip.indicative.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norravia.nexus.foundations.composetheme.NexusTheme

/** Text colours of the light indicative chip. */
object IndicativeLightChipColors {

    /** Greyed when not [enabled]; the brand colour when [selected] or [pressed]; else the primary text colour. */
    @Composable
    fun textColor(selected: Boolean, enabled: Boolean, pressed: Boolean): Color {
        val colors = NexusTheme.colors.textColors
        return when {
            !enabled -> colors.textGlobalDisabled
            selected || pressed -> colors.textBrandPrimary
            else -> colors.textGlobalPrimary
        }
    }
}
