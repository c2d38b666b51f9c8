/*
 * Reads all stored last-search filters and flattens them into a key-to-value map, adding the
 * category id taken from the first entry.
 */
package com.belvibex.domain.search.lastsearch.usecase

import com.belvibex.domain.search.lastsearch.model.LastSearchDataModel
import com.belvibex.domain.search.lastsearch.repository.LastSearchFiltersRepository

import javax.inject.Inject

class GetLastSearchFiltersUseCase @Inject constructor(
    private val repository: LastSearchFiltersRepository
) {
    suspend operator fun invoke(): Map<String, String> {
        val filtersInRoom: List<LastSearchDataModel> = repository.getAllFilters()

        // This early return also keeps first() below from throwing on an empty list.
        if (filtersInRoom.isEmpty()) return emptyMap()

        // If filter ids repeat, the last value wins; put then overwrites any stored "category_id"
        // entry.
        return filtersInRoom.associate { it.filterId to it.filterValue }.toMutableMap()
            .apply { put("category_id", filtersInRoom.first().catId.toString()) }
    }
}
