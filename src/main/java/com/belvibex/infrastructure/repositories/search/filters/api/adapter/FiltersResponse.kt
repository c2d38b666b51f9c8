/*
 * Data holder for a filters payload: relevant keys, advanced key-value pairs, and Filter and
 * GroupedFilter entries by key.
 */
package com.belvibex.infrastructure.repositories.search.filters.api.adapter

import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.GroupedFilter

data class FiltersResponse(
    val relevant: List<String>,
    val advanced: Map<String, String>,
    val filters: Map<String, Filter>,
    val groupedFilters: Map<String, GroupedFilter>
)
