/*
 * Draws a tappable financing banner for the ad details screen. A rounded box in the theme's
 * secondary brand colour holds a title and a secondary button in one row. The theme tokens set
 * colour, spacing, radius and type, and the preview renders the banner with an empty click
 * handler.
 */
package com.belvibex.verticals.cars.ad.detail.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.obrovan.MotorsTheme
import com.belvibex.verticals.cars.R
import com.norravia.nexus.button.NexusButton
import com.norravia.nexus.button.NexusButtonType
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText

@Composable
fun FinancingAdDetailsBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier is applied first, then the rounded background, then the click handler.
    // The whole box, including the row's padding, responds to taps.
    Box(
        modifier.background(
            color = NexusTheme.colors.globalColors.backgroundBrandSecondaryLight,
            shape = RoundedCornerShape(
                Dp(NexusTheme.units.borderRadiusesUnits.radiusSmall.valueType),
            ),
        )
            .clickable { onClick() },
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(Dp(NexusTheme.units.themeSpacingsUnits.space16.valueType)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            NexusText(
                text = stringResource(id = R.string.homepage_financing_card_title),
                style = NexusTheme.typography.headlineTypography.h4Bold,
            )
            // The start padding keeps a gap between a long title and the button. The button gets
            // the same onClick as the box, so both taps trigger the same action.
            NexusButton(
                modifier = Modifier.padding(
                    start = Dp(NexusTheme.units.themeSpacingsUnits.space8.valueType),
                ),
                type = NexusButtonType.SecondaryLarge(
                    text = stringResource(id = R.string.homepage_financing_card_button_title),
                ),
                onClick = onClick,
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewFinancingAdDetailsBanner() {
    // Wraps the banner in MotorsTheme for the design-time preview.
    MotorsTheme {
        FinancingAdDetailsBanner(
            onClick = { },
        )
    }
}
