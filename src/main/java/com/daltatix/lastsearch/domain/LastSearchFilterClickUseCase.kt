/*
 * Handles a filter click on the last-search screen. It prepares search data for the action's
 * category, then returns an event that opens advanced search.
 */
package com.daltatix.lastsearch.domain

import com.daltatix.lastsearch.domain.opensearchresult.PrepareDataForSearchResultUseCase
import com.daltatix.lastsearch.presentation.udf.LastSearchAction
import com.daltatix.lastsearch.presentation.udf.LastSearchDestinations
import com.daltatix.lastsearch.presentation.udf.LastSearchEvent

import javax.inject.Inject

class LastSearchFilterClickUseCase @Inject constructor(
    private val prepareDataForSearchResult: PrepareDataForSearchResultUseCase,
) {

     suspend operator fun invoke(action: LastSearchAction.FilterClick): LastSearchEvent {
        // Suspends until preparation finishes, so the navigation event is only produced
        // afterwards.
        prepareDataForSearchResult.prepareWithFilters(action.category)
        return LastSearchEvent.GoToDestination(LastSearchDestinations.OpenAdvancedSearch)
    }
}
