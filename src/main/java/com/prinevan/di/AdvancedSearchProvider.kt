/*
 * Lazily creates a single shared set of search actions for advanced search and keeps each one for
 * as long as the object exists. Every action receives the same repository instance from
 * advancedSearchSession. Most of them also use filter data from FiltersProvider. Because Kotlin's
 * default lazy is synchronized, each action is created at most once, even when it is first
 * accessed from several threads.
 */
package com.prinevan.di

import com.belvibex.domain.actions.search.ApplyValueToFilter
import com.belvibex.domain.actions.search.ClearAllAppliedFilter
import com.belvibex.domain.actions.search.ClearAppliedFilter
import com.belvibex.domain.actions.search.SearchAffectedFilters
import com.belvibex.domain.infrastructure.search.SearchSessionRepository
import com.belvibex.infrastructure.repositories.search.session.InMemorySearchSessions
import com.daltatix.anticorruption.filters.ProvisionalSearchForTotals
import com.daltatix.anticorruption.filters.SearchForTotalsWithLocation
import com.daltatix.filters.di.FiltersProvider

object AdvancedSearchProvider {
    /**
     * Typed as the SearchSessionRepository interface. The actions built below are all given this
     * one InMemorySearchSessions instance.
     */
    val advancedSearchSession: SearchSessionRepository by lazy {
        InMemorySearchSessions()
    }

    val applyValueToFilter by lazy {
        ApplyValueToFilter(advancedSearchSession, FiltersProvider.filters)
    }

    val clearAppliedFilter by lazy {
        ClearAppliedFilter(advancedSearchSession, FiltersProvider.filters)
    }

    val clearAllAppliedFilters by lazy {
        ClearAllAppliedFilter(advancedSearchSession)
    }

    /**
     * Builds a ProvisionalSearchForTotals. The V2 property below builds a
     * SearchForTotalsWithLocation from the same three arguments.
     */
    val searchForTotalsWithLocation by lazy {
        ProvisionalSearchForTotals(
            FiltersProvider.filters,
            advancedSearchSession,
            FiltersProvider.searchService
        )
    }

    val searchForTotalsWithLocationV2 by lazy {
        SearchForTotalsWithLocation(
            FiltersProvider.filters,
            advancedSearchSession,
            FiltersProvider.searchService
        )
    }

    /**
     * Uses the cached applyValueToFilter instead of creating a new one. The first access here
     * therefore also creates that action and the session repository if they do not exist yet.
     */
    val searchAffectedFilters by lazy {
        SearchAffectedFilters(
            advancedSearchSession,
            FiltersProvider.values,
            FiltersProvider.filters,
            applyValueToFilter
        )
    }
}
