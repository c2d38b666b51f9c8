/*
 * Lazily builds one shared in-memory search session and the filter and totals use cases that work
 * on it. Every use case receives the same groupedFilterSearchSession instance, so the totals
 * searches read the filter values applied or cleared through the other use cases. Each property is
 * created on first access and then reused, using Kotlin's default synchronized lazy
 * initialization.
 */
package com.prinevan.groupedfilters

import com.belvibex.domain.actions.search.ApplyValueToFilter
import com.belvibex.domain.actions.search.ClearAllAppliedFilter
import com.belvibex.domain.actions.search.ClearAppliedFilter
import com.belvibex.domain.infrastructure.search.SearchSessionRepository
import com.belvibex.infrastructure.repositories.search.session.InMemorySearchSessions
import com.daltatix.anticorruption.filters.ProvisionalSearchForTotals
import com.daltatix.anticorruption.filters.SearchForTotalsWithLocation
import com.daltatix.filters.di.FiltersProvider

object GroupedFiltersProvider {

    /**
     * Single session store; accessing any other property here creates it first if needed.
     */
    val groupedFilterSearchSession: SearchSessionRepository by lazy { InMemorySearchSessions() }

    val applyValueToFilter: ApplyValueToFilter by lazy {
        ApplyValueToFilter(groupedFilterSearchSession, FiltersProvider.filters)
    }

    val clearAppliedFilter: ClearAppliedFilter by lazy {
        ClearAppliedFilter(groupedFilterSearchSession, FiltersProvider.filters)
    }

    val clearAllAppliedFilters: ClearAllAppliedFilter by lazy {
        ClearAllAppliedFilter(groupedFilterSearchSession)
    }

    val searchForTotalsWithLocation: ProvisionalSearchForTotals by lazy {
        ProvisionalSearchForTotals(FiltersProvider.filters, groupedFilterSearchSession, FiltersProvider.searchService)
    }

    val searchForTotalsWithLocationV2: SearchForTotalsWithLocation by lazy {
        SearchForTotalsWithLocation(FiltersProvider.filters, groupedFilterSearchSession, FiltersProvider.searchService)
    }

}
