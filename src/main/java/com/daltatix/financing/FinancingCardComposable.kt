/*
 * Shows the home financing card: a full-width row with the title text on the left and a secondary
 * button on the right. RenderFinancingCardComposable only reads both texts from string resources
 * and passes the click handler through. FinancingCardComposable does the layout.
 */
package com.daltatix.financing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.norravia.nexus.button.NexusButton
import com.norravia.nexus.button.NexusButtonType
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.text.NexusText
import pl.otomoto.R

/**
 * The home page financing card with its texts resolved from resources.
 */
@Composable
fun RenderFinancingCardComposable(onButtonClick: () -> Unit) {
    FinancingCardComposable(
        title = stringResource(id = R.string.homepage_financing_card_title),
        buttonTitle = stringResource(id = R.string.homepage_financing_card_button_title),
        onButtonClick = onButtonClick,
    )
}

/**
 * The texts default to empty, so a call without them draws a blank title and a blank button label.
 */
@Composable
fun FinancingCardComposable(
    title: String = "",
    buttonTitle: String = "",
    onButtonClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(Dp(NexusTheme.units.themeSpacingsUnits.space16.valueType)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NexusText(text = title)
        NexusButton(
            modifier = Modifier.padding(start = Dp(NexusTheme.units.themeSpacingsUnits.space8.valueType)),
            type = NexusButtonType.SecondaryLarge(text = buttonTitle),
            onClick = onButtonClick,
        )
    }
}
