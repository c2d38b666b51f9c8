/*
 * Renders one saved search from its SavedSearchUiModel as a Material 3 card. Every interaction is
 * reported as a SavedSearchAction through the single onClick callback, and the caller decides what
 * happens. The card reads only cardData for display, and hands back the prebuilt searchAction,
 * notifyAction and deleteAction unchanged.
 */
package com.belvibex.savedsearch.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvibex.savedsearch.presentation.SavedSearchAction
import com.belvibex.savedsearch.presentation.SavedSearchUiModel
import pl.otomoto.R

/**
 * One saved search: its headline and values, the new-ads count, the alert switch and remove.
 * A tap on the card sends its search action, the switch its notify action, remove its delete
 * action.
 */
@Composable
fun SavedSearchCardComposable(savedSearchUiModel: SavedSearchUiModel, onClick: (SavedSearchAction) -> Unit) {
    val data = savedSearchUiModel.cardData
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { onClick(savedSearchUiModel.searchAction) }
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = data.savedSearchParameters, style = MaterialTheme.typography.titleMedium)
            Text(text = data.savedSearchValues, style = MaterialTheme.typography.bodyMedium)
            // The new-ads line shows only when hasNewAds is set, and newAdsCounter fills the
            // format argument of saved_search_new_ads.
            if (data.hasNewAds) {
                Text(text = stringResource(R.string.saved_search_new_ads, data.newAdsCounter))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(R.string.saved_search_notify))
                // The switch ignores the checked value it is given and sends notifyAction instead.
                // Its position changes only when a new model arrives with hasNotificationOn
                // updated.
                Switch(
                    checked = data.hasNotificationOn,
                    onCheckedChange = { onClick(savedSearchUiModel.notifyAction) }
                )
                // Takes up the remaining row width, which pushes the remove button to the right
                // end.
                Spacer(modifier = Modifier.weight(1f))
                TextButton(onClick = { onClick(savedSearchUiModel.deleteAction) }) {
                    Text(text = stringResource(R.string.saved_search_remove))
                }
            }
        }
    }
}
