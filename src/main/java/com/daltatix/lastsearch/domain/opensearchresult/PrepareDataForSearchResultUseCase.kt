package com.daltatix.lastsearch.domain.opensearchresult

import com.belvibex.domain.search.lastsearch.repository.LastSearchFiltersRepository
import com.prirotro.vm.SavedSearchParameters
import javax.inject.Inject

/**
 * Hands the category's last search to the screen opened next, as a saved search hands on its
 * parameters (the results and filters read them from SavedSearchParameters).
 */
class PrepareDataForSearchResultUseCase @Inject constructor(
    private val repository: LastSearchFiltersRepository,
) {
    suspend fun prepareWithFilters(category: String) {
        SavedSearchParameters.params = repository.getAllFilters()
            .filter { it.catId.toString() == category }
            .map { it.filterId to it.filterValue } + (CATEGORY_PARAM to category)
    }

    private companion object {
        const val CATEGORY_PARAM = "search[category_id]"
    }
}
