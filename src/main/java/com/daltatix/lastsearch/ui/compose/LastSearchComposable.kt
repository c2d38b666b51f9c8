/*
 * Renders the last-search card in Compose from the view model's model. It draws nothing when there
 * are no ads; otherwise it shows a header with "see all", a row of filter chips and a horizontal
 * list of ad cards. The composables hold no state. Every click goes back through one callback as a
 * LastSearchAction: the see-all button sends the action it was given, the more-filters chip its
 * own action, and each ad card its own.
 */
package com.daltatix.lastsearch.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltatix.lastsearch.presentation.udf.LastSearchAction
import com.norravia.nexus.button.NexusButton
import com.norravia.nexus.button.NexusButtonType
import com.norravia.nexus.text.NexusText
import pl.otomoto.R

/** The card from the view model's model; nothing while it holds no ads. */
@Composable
fun RenderLastSearchComposable(model: LastSearchUiModel, onAction: (LastSearchAction) -> Unit) {
    // A model with filters but no ads draws nothing at all, chips included.
    if (model.ads.isNotEmpty()) {
        LastSearchComposable(model.filters, model.ads, model.seeAllAction, onEntryPointClicked = onAction)
    }
}

/** Title with "see all", the chips of the search's filters and a row of its ads. */
@Composable
fun LastSearchComposable(
    filters: List<FilterUiModel>,
    ads: List<SimpleAdCardModel>,
    seeAllAction: LastSearchAction,
    onEntryPointClicked: (LastSearchAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            NexusText(text = stringResource(R.string.homepage_last_search_title))
            NexusButton(
                type = NexusButtonType.FlatLarge(text = stringResource(R.string.homepage_last_search_see_all)),
                onClick = { onEntryPointClicked(seeAllAction) },
            )
        }
        ListOfChips(filters, onItemClicked = onEntryPointClicked)
        AdsCards(adsList = ads, onAction = onEntryPointClicked)
    }
}

@Composable
fun AdsCards(adsList: List<SimpleAdCardModel>, onAction: (LastSearchAction) -> Unit) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // items gives each card only its model; the ad's position travels inside its action
        // instead.
        items(adsList) { SimpleAdCard(adUiModel = it, onAdAction = onAction) }
    }
}

@Composable
fun ListOfChips(filters: List<FilterUiModel>, onItemClicked: (LastSearchAction) -> Unit) {
    // The chips sit in a plain Row, not a lazy or scrolling one, so every chip is composed and
    // laid out at once.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        filters.forEach { LastSearchChip(filter = it, onChipClicked = onItemClicked) }
    }
}

/** A filter value; the "more filters" chip sends its action. */
@Composable
fun LastSearchChip(filter: FilterUiModel, onChipClicked: (LastSearchAction) -> Unit) {
    // Only MoreFilters is clickable; plain text chips ignore taps, and any other kind of
    // FilterUiModel draws nothing.
    when (filter) {
        is FilterUiModel.MoreFilters -> NexusText(
            text = filter.text,
            modifier = Modifier.clickable { onChipClicked(filter.action) }.padding(8.dp),
        )
        is FilterUiModel.TextFilterOnly -> NexusText(text = filter.text, modifier = Modifier.padding(8.dp))
        else -> Unit
    }
}
