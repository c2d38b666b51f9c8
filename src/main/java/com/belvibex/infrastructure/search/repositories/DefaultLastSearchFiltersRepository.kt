/*
 * Reads every stored last-search filter row across all categories and turns each into a domain
 * model, keeping categoryId, filterId and filterValue and dropping the row id.
 */
package com.belvibex.infrastructure.search.repositories

import com.belvibex.domain.search.lastsearch.model.LastSearchDataModel
import com.belvibex.domain.search.lastsearch.repository.LastSearchFiltersRepository
import com.belvibex.infrastructure.search.db.LastSearchAppliedFilterDao
import javax.inject.Inject

class DefaultLastSearchFiltersRepository @Inject constructor(
    private val lastSearchAppliedFilterDao: LastSearchAppliedFilterDao
) : LastSearchFiltersRepository {

    /**
     * An empty table gives an empty list.
     */
    override suspend fun getAllFilters(): List<LastSearchDataModel> =
        lastSearchAppliedFilterDao.getAllFilters().map {
            LastSearchDataModel(catId = it.categoryId, filterId = it.filterId, filterValue = it.filterValue)
        }
}
