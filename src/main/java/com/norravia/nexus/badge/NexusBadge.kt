/*
 * Draws a small rounded label whose fill, text size and horizontal padding depend on the badge
 * type, with every colour, radius and spacing read from the current Nexus theme.
 */
package com.norravia.nexus.badge

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText

/** The look of a [NexusBadge]: the standard badge, a small one or a larger highlighted one. */
sealed interface NexusBadgeType {
    object Standard : NexusBadgeType
    /**
     * Mini and Plus are enums, so each entry is its own badge; the `is` checks in NexusBadge cover
     * every entry of each.
     */
    enum class Mini : NexusBadgeType { FIRA_HEART }
    enum class Plus : NexusBadgeType { BENEFIT_OLX }
}

/** A small rounded label with [text] in the colours and size of [style]. */
@Composable
fun NexusBadge(
    text: String,
    style: NexusBadgeType
) {
    val colors = NexusTheme.colors
    val typography = NexusTheme.typography.paragraphTypography
    // The fill colour and the text style are chosen together, as one pair per badge type.
    val (container: Color, textStyle: TextStyle) = when (style) {
        // Standard gets the brand primary fill with p4 text, Mini the highlight fill with the
        // smaller p5, and Plus the alternative fill with the larger p3.
        NexusBadgeType.Standard -> colors.globalColors.backgroundBrandPrimary to typography.p4Bold
        is NexusBadgeType.Mini -> colors.globalColors.backgroundBrandHighlightPrimary to typography.p5Bold
        is NexusBadgeType.Plus -> colors.globalColors.backgroundBrandAlternative to typography.p3Bold
    }
    val spaces = NexusTheme.units.themeSpacingsUnits
    // The theme's radius and spacing token values are used as dp.
    Surface(
        shape = RoundedCornerShape(NexusTheme.units.borderRadiusesUnits.radiusSmall.valueType.dp),
        color = container
    ) {
        // Mini badges get space4 on every side; the other types get space8 left and right and
        // space4 top and bottom.
        NexusText(
            modifier = Modifier.padding(
                horizontal = (if (style is NexusBadgeType.Mini) spaces.space4 else spaces.space8).valueType.dp,
                vertical = spaces.space4.valueType.dp
            ),
            text = text,
            style = textStyle,
            color = colors.textColors.textGlobalInverse
        )
    }
}
