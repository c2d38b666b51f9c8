package com.belvibex.infrastructure.search.services

import com.belvibex.domain.model.search.Filter

/**
 * Search parameters come as "name=value" parts joined with "&" (see Filter.toQueryString); they
 * become the `search[...]` query map of the legacy API.
 */
class SearchComposer {
    val delimiterKeyValue = "="
    val delimiterFilter = "&"

    fun buildSearchQuery(
        category: String,
        searchParameters: String,
        allFilters: List<Filter>,
        locationFilters: Map<String, String>
    ): Map<String, String> = toSearchQuery(category, searchParameters, allFilters, locationFilters)
}
