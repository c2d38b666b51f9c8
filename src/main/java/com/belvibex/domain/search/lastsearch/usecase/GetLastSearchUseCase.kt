package com.belvibex.domain.search.lastsearch.usecase

import com.belvibex.domain.ads.FilterParameter
import com.belvibex.domain.ads.GetCarAdsResult
import com.belvibex.domain.ads.LastSearchAdsModel
import com.belvibex.domain.search.lastsearch.repository.LastSearchFiltersRepository
import com.common.InfrastructureProvider
import javax.inject.Inject

/**
 * The first page of ads of the category's last search (its stored search parameters), with those
 * parameters; Error when the category has no last search. A failing search throws.
 */
class GetLastSearchUseCase @Inject constructor(
    private val repository: LastSearchFiltersRepository,
) {
    suspend operator fun invoke(catId: Int): GetCarAdsResult {
        val filters = repository.getAllFilters().filter { it.catId == catId }
            .map { FilterParameter(it.filterId, it.filterValue) }
        if (filters.isEmpty()) return GetCarAdsResult.Error
        val params = filters.associate { it.key to it.value } + (CATEGORY_PARAM to catId.toString())
        val page = InfrastructureProvider.searchResults.fetchFirstPage(params)
        return GetCarAdsResult.Success(LastSearchAdsModel(page.ads.orEmpty(), filters))
    }

    private companion object {
        const val CATEGORY_PARAM = "search[category_id]"
    }
}
