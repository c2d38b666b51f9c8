/*
 * Wires the filter and search infrastructure as process-wide singletons, each built on first
 * access through Kotlin's synchronized lazy delegate. The filters and values repositories share
 * one CachedFiltersApi, while the search service is created from the separate legacy Retrofit
 * instance.
 */
package com.daltatix.filters.di

import com.common.InfrastructureProvider
import com.belvibex.domain.infrastructure.search.FiltersRepository
import com.belvibex.domain.infrastructure.search.SearchService
import com.belvibex.domain.infrastructure.search.ValuesRepository
import com.belvibex.infrastructure.repositories.search.filters.RemoteFilters
import com.belvibex.infrastructure.repositories.search.filters.RemoteValues
import com.belvibex.infrastructure.repositories.search.filters.api.CachedFiltersApi
import com.belvibex.infrastructure.repositories.search.filters.api.FiltersAndValuesApi
import com.belvibex.infrastructure.search.services.RemoteSearchService
import com.belvibex.infrastructure.search.services.SearchForTotalsApi

object FiltersProvider {
    /**
     * Private and shared by filters and values, so both repositories go through the same
     * CachedFiltersApi instance.
     */
    private val filtersApi: CachedFiltersApi by lazy {
        val api = InfrastructureProvider.retrofit.create(FiltersAndValuesApi::class.java)
        CachedFiltersApi(api)
    }
    val filters: FiltersRepository by lazy { RemoteFilters(filtersApi) }

    val searchService: SearchService by lazy {
        val api = InfrastructureProvider.legacyRetrofit.create(SearchForTotalsApi::class.java)
        RemoteSearchService(api)
    }

    val values: ValuesRepository by lazy { RemoteValues(filtersApi) }
}
