/*
 * Queries the result totals, as a string, for a category's search parameters; location filters
 * default to empty.
 */
package com.belvibex.domain.infrastructure.search

import com.belvibex.domain.model.search.Filter

interface SearchService {
    suspend fun queryTotals(
        category: String,
        searchParameters: String,
        allFilters: List<Filter>,
        locationFilters: Map<String, String> = emptyMap()
    ): String
}
