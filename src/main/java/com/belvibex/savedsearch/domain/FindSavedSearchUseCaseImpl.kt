/*
 * Loads the saved searches held by the manager and passes them, with the current filters, to the
 * matcher, whose result is returned unchanged.
 */
package com.belvibex.savedsearch.domain

import com.belvibex.savedsearch.GetAllSavedSearchResultData
import com.belvibex.savedsearch.matcher.SavedSearchMatcher
import javax.inject.Inject

class FindSavedSearchUseCaseImpl @Inject constructor(
    private val savedSearchManager: SavedSearchManager,
    private val savedSearchMatcher: SavedSearchMatcher
) : FindSavedSearchUseCase {
    override suspend fun invoke(filters: List<Pair<String, String>>): GetAllSavedSearchResultData {
        // This read runs on each call, so matching uses the manager's current state.
        val pairs =
            savedSearchManager.getSavedSearches()
        return savedSearchMatcher.getMatcher(
            filters,
            pairs
        )
    }
}
