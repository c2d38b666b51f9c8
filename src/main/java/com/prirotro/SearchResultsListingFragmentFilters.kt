package com.prirotro

import data.filters.FiltersV1ValuesMapper
import data.session.SearchSession

/**
 * Request parameters of the new search: the session's applied filters, its category and the
 * chosen sort order.
 */
class SearchResultsListingFragmentFilters(
    private val searchSession: SearchSession,
    private val mapper: FiltersV1ValuesMapper = FiltersV1ValuesMapper()
) {
    /**
     * An empty [order] leaves the server's default order.
     */
    fun getSearchFilterValues(order: String): Map<String, String> {
        val values = LinkedHashMap(mapper.map(searchSession.appliedFilters))
        values[CATEGORY] = searchSession.categoryId.toString()
        if (order.isNotEmpty()) values[ORDER] = order
        return values
    }

    private companion object {
        const val CATEGORY = "search[category_id]"
        const val ORDER = "search[order]"
    }
}
