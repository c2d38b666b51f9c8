/*
 * Requests search totals for a category. It builds a query string from the category's preselected
 * filter values and the current session's applied values. SearchService.queryTotals then receives
 * this query together with the category's full filter list and the legacy location values.
 */
package com.daltatix.anticorruption.filters

import com.belvibex.domain.infrastructure.search.FiltersRepository
import com.belvibex.domain.infrastructure.search.SearchService
import com.belvibex.domain.infrastructure.search.SearchSessionRepository
import com.belvibex.domain.model.search.AppliedFilter
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.SearchSession
import com.daltatix.anticorruption.location.LocationLegacyService

class ProvisionalSearchForTotals(
    private val filters: FiltersRepository,
    private val sessions: SearchSessionRepository,
    private val searchService: SearchService
) {
    suspend operator fun invoke(category: String): String {
        val preselected = filters.findAll(category).filter { it.hasPreselectedValue() }
        val preselectedValues = asPreselectedMap(preselected)
        val session = findSession(category)
        val appliedValues = asAppliedMap(session.findAppliedFilters())
        val locationValues = LocationLegacyService().findLocationMap(category)

        // Applied values override preselected ones for the same id. Each pair is rendered by its
        // filter and the results are joined with "&", e.g. "a=1" and "b=2" give "a=1&b=2".
        // Location values are passed separately and stay out of this string.
        val query = (preselectedValues + appliedValues).asQueryString(category).joinToString("&")
        val total = filters.findAll(category)

        return searchService.queryTotals(category, query, total, locationValues)
    }

    private fun asPreselectedMap(preselectedFilters: Iterable<Filter>): Map<String, String> =
        preselectedFilters.associate {
            it.id to it.preselectedValue!!
        }

    private fun asAppliedMap(appliedFilters: Iterable<AppliedFilter>): Map<String, String> =
        appliedFilters
            .filter { it.serializedValues.isNotEmpty() }
            .associate {
                it.filterId to it.serializedValues
            }

    private suspend fun findSession(inCategory: String): SearchSession =
        sessions.findCurrent(inCategory)

    private suspend fun Map<String, String>.asQueryString(categoryId: String): Iterable<String> =
        map {
            // Each entry causes its own lookup of the filter by category and id.
            val filter = filters.find(categoryId, it.key)
            filter.toQueryString(it.value)
        }
}
