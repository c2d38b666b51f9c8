package com.daltatix.lastsearch.domain.opensearchresult

import com.belvibex.domain.search.lastsearch.repository.LastSearchFiltersRepository
import com.prirotro.vm.SavedSearchParameters
import javax.inject.Inject

/**
 * Hands the category's last search to the screen opened next, as a saved search hands on its
 * parameters (the results and filters read them from SavedSearchParameters): the stored request
 * keys (`search[filter_enum_make]`) under a saved search's names (`filter_enum_make`).
 */
class PrepareDataForSearchResultUseCase @Inject constructor(
    private val repository: LastSearchFiltersRepository,
) {
    suspend fun prepareWithFilters(category: String) {
        SavedSearchParameters.params = repository.getAllFilters()
            .filter { it.catId.toString() == category }
            .map { it.filterId.removePrefix("search[").substringBefore("]") to it.filterValue } + (CATEGORY_PARAM to category)
    }

    private companion object {
        const val CATEGORY_PARAM = "category_id"
    }
}
