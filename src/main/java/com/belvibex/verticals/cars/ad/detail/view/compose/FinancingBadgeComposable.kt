/*
 * Draws a small rounded label on a fixed-color surface, with all spacing taken from the theme's
 * spacing units.
 */
package com.belvibex.verticals.cars.ad.detail.view.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText

@Composable
fun FinancingBadge(
    text: String,
) {
    // Padding comes before clip, so the vertical space4 gap sits outside the rounded shape and
    // only the inner area has its corners clipped.
    Surface(
        modifier = Modifier
            .padding(vertical = Dp(NexusTheme.units.themeSpacingsUnits.space4.valueType))
            .clip(RoundedCornerShape(Dp(NexusTheme.units.themeSpacingsUnits.space4.valueType))),
        color = Color(0xFF4EBE9C)
    ) {
        // Inner space8 horizontal and space4 vertical padding keep the bold, inverse-colored text
        // clear of the rounded edges.
        NexusText(
            modifier = Modifier.padding(
                horizontal = Dp(NexusTheme.units.themeSpacingsUnits.space8.valueType),
                vertical = Dp(NexusTheme.units.themeSpacingsUnits.space4.valueType)
            ),
            text = text,
            style = NexusTheme.typography.labelTypography.ln2Bold,
            color = NexusTheme.colors.textColors.textGlobalInverse,
        )
    }
}
