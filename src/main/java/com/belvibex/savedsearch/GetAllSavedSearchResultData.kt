/*
 * Describes one saved search: identifiers, notify flag, new ad count, two label lists and applied
 * filters as string pairs.
 */
package com.belvibex.savedsearch

data class GetAllSavedSearchResultData(
    var id: String,
    var atlasId: String,
    var notify: Boolean,
    val newAdsCount: Int,
    val labels: List<SavedSearchLabel>,
    val atlasLabels: List<SavedSearchLabel>,
    val appliedFilters: List<Pair<String, String>>
)
