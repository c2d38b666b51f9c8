/*
 * Handles navigation from the saved-search screen: the empty-state button hands off to the
 * homepage entry point, and choosing a saved search opens search results.
 */
package com.prirotro.vm

import android.app.Activity
import com.belvibex.savedsearch.presentation.SavedSearchNavigation
import com.belvibex.verticals.cars.startup.viewmodel.handler.HomepageEntryPoint
import com.prirotro.SearchResultsActivity
import javax.inject.Inject

class SavedSearchResultNavigation @Inject constructor(
    private val homepageEntryPoint: HomepageEntryPoint
) : SavedSearchNavigation {

    override fun onEmptyButtonClick(activity: Activity) {
        homepageEntryPoint.invoke(activity, true)
    }

    override fun onSavedSearchClick(
        activity: Activity,
        id: String,
        atlasId: String,
        params: List<Pair<String, String>>
    ) {
        // The chosen search is stored in the shared SavedSearchParameters object before the
        // activity starts; only the fromSavedSearches flag travels with the intent.
        SavedSearchParameters.apply {
            this.atlasId = atlasId
            this.id = id
            this.params = params
        }

        SearchResultsActivity.SearchResultsIntentBuilder(activity)
            .fromSavedSearches(true)
            .start()
    }
}
