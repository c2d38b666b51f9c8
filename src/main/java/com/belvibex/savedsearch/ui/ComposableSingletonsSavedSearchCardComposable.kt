/*
 * Holds a composable lambda that draws SavedSearchCardComposable for one hard-coded saved search,
 * with ten new ads and both flags on, and a click handler that does nothing.
 */
package com.belvibex.savedsearch.ui

import androidx.compose.runtime.Composable
import com.belvibex.savedsearch.presentation.SavedSearchAction
import com.belvibex.savedsearch.presentation.SavedSearchUiModel

/**
 * The search, notify and delete actions are all set to SavedSearchAction.DeleteAll, so they carry
 * the same value.
 */
internal val savedSearchCardContent: @Composable () -> Unit = {
    SavedSearchCardComposable(
        savedSearchUiModel = SavedSearchUiModel(
            cardData = SavedSearchCardModel(
                savedSearchParameters = "AutoShop · Cars · Audi · Seat",
                savedSearchValues = "A3 · A4 · Leon · Petrol · Warszawa, Bielany",
                newAdsCounter = 10,
                hasNewAds = true,
                hasNotificationOn = true,
            ),

            searchAction = SavedSearchAction.DeleteAll,
            notifyAction = SavedSearchAction.DeleteAll,
            deleteAction = SavedSearchAction.DeleteAll
        ),
        onClick = {}
    )
}
