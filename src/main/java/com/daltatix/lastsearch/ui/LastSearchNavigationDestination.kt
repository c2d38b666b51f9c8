/*
 * Turns a GoToDestination event from the last-search widget into the matching screen launch,
 * started from the Activity that hosts the card.
 */
package com.daltatix.lastsearch.ui

import android.app.Activity

import com.belvibex.verticals.base.activities.AdsFilteringActivity
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.daltatix.lastsearch.presentation.udf.LastSearchDestinations
import com.daltatix.lastsearch.presentation.udf.LastSearchEvent
import com.prirotro.SearchResultsActivity

import javax.inject.Inject

class LastSearchNavigationDestination @Inject constructor(){
    fun navigate(activity: Activity,destination: LastSearchEvent.GoToDestination){
        val dest = destination.destination
        when (dest) {
            is LastSearchDestinations.OpenAdvancedSearch -> {
                // Advanced search opens with an empty filter map, so no fields are prefilled.
                AdsFilteringActivity.start(
                    activity,
                    linkedMapOf<String, ParameterField?>()
                )
            }

            is LastSearchDestinations.OpenSearchResult -> {
                // Search results are started with fromSavedSearches set to true.
                SearchResultsActivity.SearchResultsIntentBuilder(activity)
                    .fromSavedSearches(true)
                    .start()
            }

            is LastSearchDestinations.AdDetailEvent -> {
                // Ad details open for the id carried by the destination.
                SingleAdActivity
                    .startSingleAdActivityForId(activity, dest.adId, false)
            }
        }
    }
}
