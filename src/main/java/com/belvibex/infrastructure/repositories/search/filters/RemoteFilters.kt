/*
 * Answers filter lookups for a category from the cached filters response, so every call after the
 * first for a category reuses one loaded response. Filters are looked up by id in the response's
 * filters map. Ids in the relevant, advanced or children lists that the map lacks are skipped,
 * while find throws FilterNotFound.
 */
package com.belvibex.infrastructure.repositories.search.filters

import com.belvibex.domain.infrastructure.search.FilterNotFound
import com.belvibex.domain.infrastructure.search.FiltersRepository
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.GroupedFilter
import com.belvibex.infrastructure.repositories.search.filters.api.CachedFiltersApi

class RemoteFilters(private val api: CachedFiltersApi) : FiltersRepository {

    override suspend fun findAll(categoryId: String): List<Filter> =
        api.findFilters(categoryId).filters.values.toList()

    override suspend fun find(categoryId: String, filterId: String): Filter =
        api.findFilters(categoryId).filters[filterId] ?: throw FilterNotFound(categoryId, filterId)

    /**
     * The filters response is read twice here through the cache. A missing parent throws
     * FilterNotFound, and a missing child is dropped.
     */
    override suspend fun findChildren(categoryId: String, filterId: String): List<Filter> {
        val filters = api.findFilters(categoryId).filters
        return find(categoryId, filterId).children.mapNotNull { filters[it] }
    }

    override suspend fun findRelevant(categoryId: String): List<Filter> =
        api.findFilters(categoryId).let { response -> response.relevant.mapNotNull { response.filters[it] } }

    /**
     * Advanced filters come in the key order of the advanced map, and that map's type values are
     * not used here.
     */
    override suspend fun findAdvanced(categoryId: String): List<Filter> =
        api.findFilters(categoryId).let { response -> response.advanced.keys.mapNotNull { response.filters[it] } }

    override suspend fun findGrouped(categoryId: String): List<GroupedFilter> =
        api.findFilters(categoryId).groupedFilters.values.toList()
}
