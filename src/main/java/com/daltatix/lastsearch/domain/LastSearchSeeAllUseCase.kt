/*
 * Handles the see-all action. It prepares search data with the action's category and returns an
 * event that opens the search result screen.
 */
package com.daltatix.lastsearch.domain

import com.daltatix.lastsearch.domain.opensearchresult.PrepareDataForSearchResultUseCase
import com.daltatix.lastsearch.presentation.udf.LastSearchAction
import com.daltatix.lastsearch.presentation.udf.LastSearchDestinations
import com.daltatix.lastsearch.presentation.udf.LastSearchEvent

import javax.inject.Inject

class LastSearchSeeAllUseCase @Inject constructor(
    private val openLastSearch: PrepareDataForSearchResultUseCase,
) {

    suspend operator fun invoke(action: LastSearchAction.SeeAllAction): LastSearchEvent {
        // This is the same preparation as the filter click; only the destination differs, plain
        // search results instead of advanced search.
        openLastSearch.prepareWithFilters(action.category)
        return LastSearchEvent.GoToDestination(LastSearchDestinations.OpenSearchResult)
    }
}
