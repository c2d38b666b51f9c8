/*
 * Shows one SimpleAdCard from a fixed SimpleAdCardModel inside a material3 Surface padded by
 * NexusTheme's space24 unit. The Surface color comes from a_2.b, called with NexusTheme,
 * currentComposer and NexusTheme.`$stable`. Because it reads currentComposer, that call only works
 * inside composition.
 */
package com.daltatix.lastsearch.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.test.espresso.contrib.a_2
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.daltatix.lastsearch.presentation.udf.LastSearchAction

internal object SimpleAdCardSingletons {
    /**
     * The model has an empty imageUrl and adId, and its AdsClick action is at position 0. The
     * card's onAdAction handler ignores it.
     */
    val lambda1: @Composable () -> Unit = {
        val model = SimpleAdCardModel(
            imageUrl = "",
            title = "Nissan Juke 1.2 DIG-T Tekna Dark Sound",
            params = "2016 · 137 524 km · Petrol",
            price = "53 999 zł",
            action = LastSearchAction.AdsClick(
                adId = "",
                position = 0
            )
        )
        // Surface color resolved from the theme
        val surfaceColor = a_2.b(NexusTheme, currentComposer, NexusTheme.`$stable`)
        Surface(
            modifier = Modifier.padding(Dp(NexusTheme.units.themeSpacingsUnits.space24.valueType)),
            color = surfaceColor
        ) {
            // The card is the Surface's only content, so the padding surrounds it alone.
            SimpleAdCard(
                adUiModel = model,
                onAdAction = {}
            )
        }
    }
}
