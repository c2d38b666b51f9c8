/*
 * Turns saved last-search entries and a category id into one set of filter parameters, with the
 * category always included under the "category_id" key.
 */
package com.belvibex.domain.search.lastsearch.usecase

import com.belvibex.domain.ads.FilterParameter
import com.belvibex.domain.search.lastsearch.model.LastSearchDataModel

import javax.inject.Inject

class ConfigureFiltersUseCase @Inject constructor() {

    /**
     * With the default empty list the returned set holds only the category parameter.
     */
    fun invoke(
        catId: Int,
        appliedFilters: List<LastSearchDataModel> = emptyList()
    ): Set<FilterParameter> {
        val catIdFixed: FilterParameter = FilterParameter(
            key = CATEGORY_ID,
            value = catId.toString()
        )

        return buildSet<FilterParameter> {
            val lastSearchFilters: List<FilterParameter> = appliedFilters.map { lastSearchDataModel ->
                FilterParameter(
                    key = lastSearchDataModel.filterId,
                    value = lastSearchDataModel.filterValue
                )
            }
            addAll(lastSearchFilters)
            // This is added after the saved entries, so the category comes last in the set's
            // iteration order.
            add(catIdFixed)
        }
    }

    private companion object {
        private const val CATEGORY_ID = "category_id"
    }
}
