package com.belvibex.savedsearch.matcher

import com.belvibex.savedsearch.GetAllSavedSearchResultData
import javax.inject.Inject

/**
 * Finds the saved search whose applied filters are the same as the search's filters, in any
 * order. When none matches, the result has an empty id and notify off.
 */
class SavedSearchMatcher @Inject constructor() {

    fun getMatcher(
        filters: List<Pair<String, String>>,
        savedSearches: List<GetAllSavedSearchResultData>
    ): GetAllSavedSearchResultData {
        val wanted = filters.sorted()
        return savedSearches.firstOrNull { it.appliedFilters.sorted() == wanted }
            ?: GetAllSavedSearchResultData("", "", false, 0, emptyList(), emptyList(), filters)
    }

    private fun List<Pair<String, String>>.sorted() =
        sortedWith(compareBy({ it.first }, { it.second }))
}
