/*
 * Draws the home favourites section in Compose: a header row with the title and a "see all"
 * button, then a horizontal lazy row of favourite ads. The composable keeps no state. Every tap
 * goes out through onAction: "see all" as OnSeeAllClick, and an ad as OnAdClick with a card model
 * built from the ad's id and its index in the list.
 */
package com.daltatix.favourites.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvibex.domain.favourites.FavouriteAd
import com.daltatix.favourites.FavouritesAction
import com.norravia.nexus.button.NexusButton
import com.norravia.nexus.button.NexusButtonType
import com.norravia.nexus.text.NexusText
import com.obrovan.cards.AdCardModel
import pl.otomoto.R

/**
 * The home favourites: a title with "see all" and a row of the favourite ads (title and price), each opened by a tap.
 */
@Composable
internal fun HomeFavouritesSection(list: List<FavouriteAd>, onAction: (FavouritesAction) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            NexusText(text = stringResource(R.string.homepage_favourites_title))
            NexusButton(
                type = NexusButtonType.FlatLarge(text = stringResource(R.string.homepage_favourites_see_all)),
                onClick = { onAction(FavouritesAction.OnSeeAllClick) },
            )
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // itemsIndexed gives each ad its position, which goes with the click so the receiver
            // knows which card was tapped; for example, the third ad sends position 2.
            itemsIndexed(list) { position, ad ->
                Column(
                    modifier = Modifier
                        .clickable { onAction(FavouritesAction.OnAdClick(AdCardModel(ad.id), position)) }
                        .padding(8.dp),
                ) {
                    NexusText(text = ad.title)
                    // An ad without a price shows only its title.
                    ad.price?.let { NexusText(text = it) }
                }
            }
        }
    }
}
