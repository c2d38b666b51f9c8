/*
 * Lazily assembles the search actions as process-wide singletons on top of FiltersProvider. Every
 * action gets the same InMemorySearchSessions, so session changes made by one are visible to the
 * others. initCarsTracker must run before searchTracking is first read, and both feature-flag
 * answers are fixed after their first query.
 */
package com.daltatix.filters.di

import com.common.AppProvider
import com.belvibex.domain.actions.search.ApplyValueToFilter
import com.belvibex.domain.actions.search.ClearAllAppliedFilter
import com.belvibex.domain.actions.search.ClearAppliedFilter
import com.belvibex.domain.actions.search.SearchAffectedFilters
import com.belvibex.domain.infrastructure.search.SearchSessionRepository
import com.belvibex.infrastructure.repositories.search.session.InMemorySearchSessions
import com.belvibex.verticals.base.trackers.CarsTracker
import com.daltatix.anticorruption.SearchTracking
import com.daltatix.anticorruption.filters.SearchForTotalsWithLocation
import com.daltatix.anticorruption.location.LocationLegacyService

@Suppress("TooManyFunctions")
object SearchProvider {
    /**
     * Stays null until initCarsTracker runs and is read only when searchTracking is first created.
     */
    private var carsTracker: CarsTracker? = null

    val searchSessions: SearchSessionRepository by lazy {
        InMemorySearchSessions()
    }

    val applyValueToFilter: ApplyValueToFilter by lazy {
        ApplyValueToFilter(searchSessions, FiltersProvider.filters)
    }

    val clearAppliedFilter: ClearAppliedFilter by lazy {
        ClearAppliedFilter(searchSessions, FiltersProvider.filters)
    }

    val clearAllAppliedFilters: ClearAllAppliedFilter by lazy {
        ClearAllAppliedFilter(searchSessions)
    }

    val searchForTotalsWithLocation: SearchForTotalsWithLocation by lazy {
        SearchForTotalsWithLocation(FiltersProvider.filters, searchSessions, FiltersProvider.searchService)
    }

    val searchAffectedFilters: SearchAffectedFilters by lazy {
        SearchAffectedFilters(searchSessions, FiltersProvider.values, FiltersProvider.filters, applyValueToFilter)
    }

    val locationLegacy: LocationLegacyService by lazy { LocationLegacyService() }

    /**
     * Captures carsTracker once; if it is still null here, later initCarsTracker calls never reach
     * this SearchTracking.
     */
    val searchTracking: SearchTracking by lazy { SearchTracking(carsTracker) }

    /**
     * Each flag is queried once and the cached answer is kept for the process, so later flag
     * changes are ignored.
     */
    private val newSearchActive: Boolean by lazy { AppProvider.featureFlag.isOn("CARS-45914") }
    private val newSavedSearchActive: Boolean by lazy { AppProvider.featureFlag.isOn("CARS-49151") }

    fun isNewSearchActive(): Boolean = newSearchActive
    fun isNewSavedSearchActive(): Boolean = newSavedSearchActive

    fun initCarsTracker(carsTracker: CarsTracker) {
        this.carsTracker = carsTracker
    }
}
