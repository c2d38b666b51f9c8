/*
 * All stored last-search filters; GetLastSearchUseCase keeps those of one category.
 */
package com.belvibex.domain.search.lastsearch.repository

import com.belvibex.domain.search.lastsearch.model.LastSearchDataModel

interface LastSearchFiltersRepository {
    suspend fun getAllFilters(): List<LastSearchDataModel>
}
