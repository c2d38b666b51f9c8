package com.daltatix.anticorruption.filters

import com.belvibex.domain.infrastructure.search.FiltersRepository
import com.belvibex.domain.infrastructure.search.SearchService
import com.belvibex.domain.infrastructure.search.SearchSessionRepository

/**
 * Total ads for the current search of a category, the chosen location included. The count is
 * the one [ProvisionalSearchForTotals] computes over the same filters, sessions and service.
 */
class SearchForTotalsWithLocation(
    filters: FiltersRepository,
    sessions: SearchSessionRepository,
    searchService: SearchService
) {
    private val totals = ProvisionalSearchForTotals(filters, sessions, searchService)

    suspend operator fun invoke(category: String): String = totals(category)
}
