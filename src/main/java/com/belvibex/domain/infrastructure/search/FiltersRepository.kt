/*
 * The search filters of a category: all of them, one by id, those that depend on a given filter,
 * and the relevant, advanced and grouped lists. ClearAppliedFilter walks findChildren to clear
 * dependent filters.
 */
package com.belvibex.domain.infrastructure.search

import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.GroupedFilter

interface FiltersRepository {
    suspend fun findAll(categoryId: String): List<Filter>

    suspend fun find(categoryId: String, filterId: String): Filter

    suspend fun findChildren(categoryId: String, filterId: String): List<Filter>

    suspend fun findRelevant(categoryId: String): List<Filter>

    suspend fun findAdvanced(categoryId: String): List<Filter>

    suspend fun findGrouped(categoryId: String): List<GroupedFilter>
}
