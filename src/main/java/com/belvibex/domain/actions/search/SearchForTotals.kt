/*
 * Builds a totals query for a category and passes it to the search service. Filters with a
 * preselected value supply defaults. The current session's applied filters are merged over those
 * defaults. Each merged entry is turned into a query fragment by its filter, and the fragments are
 * joined with ampersands.
 */
package com.belvibex.domain.actions.search

import com.belvibex.domain.infrastructure.search.FiltersRepository
import com.belvibex.domain.infrastructure.search.SearchService
import com.belvibex.domain.infrastructure.search.SearchSessionRepository
import com.belvibex.domain.model.search.AppliedFilter
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.SearchSession

/**
 * Queries the search totals for a category, combining the filters' preselected values
 * with the filters applied in the current search session.
 */
class SearchForTotals(
        private val filters: FiltersRepository,
        private val sessions: SearchSessionRepository,
        private val searchService: SearchService) {

    /**
     * Map.plus keeps the right-hand value for a duplicate key, so preselected {a=1, b=2} plus
     * applied {b=5} gives {a=1, b=5}.
     */
    suspend operator fun invoke(category: String): String =
            filters.findAll(category)
                    .filter { it.hasPreselectedValue() }
                    .asPreselectedMap()
                    .plus(findSession(category).findAppliedFilters().asAppliedMap())
                    .asQueryString(category)
                    .joinToString("&")
                    .let { searchService.queryTotals(category, it, filters.findAll(category)) }

    /**
     * Reads the applied filters from a copy of the current session.
     */
    private suspend fun findSession(inCategory: String): SearchSession = sessions.findCurrent(inCategory).copy()

    private suspend infix fun Map<String, String>.asQueryString(categoryId: String): Iterable<String> =
            map { filters.find(categoryId, it.key).toQueryString(it.value) }

    private fun Iterable<AppliedFilter>.asAppliedMap(): Map<String, String> =
            associate { it.filterId to it.serializedValues }

    /**
     * The caller keeps only filters with a preselected value, since a null would throw here.
     */
    private fun Iterable<Filter>.asPreselectedMap(): Map<String, String> =
            associate { it.id to it.preselectedValue!! }
}
