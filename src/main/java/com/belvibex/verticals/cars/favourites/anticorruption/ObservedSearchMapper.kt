/*
 * Converts saved observed searches from their legacy key format into the current filter session.
 * mapCategoryId picks the category to search under. mapLegacyFiltersToFilterSession rewrites each
 * legacy param by matching its location contract against the category's filters. The two methods
 * are independent, and the first one mutates the observed search's params.
 */
package com.belvibex.verticals.cars.favourites.anticorruption

import com.belvibex.domain.infrastructure.search.FiltersRepository
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.InputType
import com.belvibex.verticals.base.data.observed.ObservedSearch
import com.belvibex.verticals.base.logic.CategoriesController
import com.daltatix.anticorruption.location.LocationLegacyService

class ObservedSearchMapper(
    private val filtersRepository: FiltersRepository, private val categoriesController: CategoriesController
) {

    // Extracts the filter name from keys like "search[name]" or "search[name:modifier]"
    private fun removeSearchPrefix(from: String): String {
        // For "search[price:from]" this gives "price:from", and the colon check then yields
        // "price". The key must contain "[", or indexing [1] throws.
        val filter = from.split("[")[1].split("]")[0]
        return if (from.contains(":")) {
            filter.split(":")[0]
        } else {
            filter
        }
    }

    /**
     * When the category has parents, stores it as subcategory_id in the observed search's params
     * and returns the parent's id. Otherwise it returns the category unchanged.
     */
    fun mapCategoryId(observedSearch: ObservedSearch): String {
        val category = categoriesController.findCategory(observedSearch.category)
        val categories = categoriesController.findParentsForCategory(observedSearch.category, category?.name ?: "")

        return if (categories?.isNotEmpty() == true) {
            val searchParams = observedSearch.parameters.searchParams
            searchParams["subcategory_id"] = observedSearch.category
            categoriesController.getParentCategory(category)!!.id
        } else {
            observedSearch.category
        }
    }

    /**
     * Reduces each param key to its filter name and compares it with every filter of the category.
     * A param that matches no filter is left out of the result.
     */
    suspend fun mapLegacyFiltersToFilterSession(categoryId: String, params: HashMap<String, String>, locationLabel: String?): HashMap<String, String> {
        val mappedParams = HashMap<String, String>()
        var counter = 0

        val locationLegacyService = LocationLegacyService()
        for ((keyForParam, value) in params) {
            val key = if (keyForParam.contains("[")) {
                removeSearchPrefix(keyForParam)
            } else {
                keyForParam
            }
            // A failing repository lookup yields no filters, so that param is dropped.
            val filters: List<Filter?>? = try {
                filtersRepository.findAll(categoryId)
            } catch (exception: Exception) {
                emptyList()
            }

            for (filter in filters.orEmpty()) {
                val legacyLocationContract = locationLegacyService.savedSearchesLocationContract(key)
                // Splits multi-select values on ";" into indexed keys. The counter is shared
                // across all params, so with the counter at 2, "a;b" gives search[key][2] and
                // search[key][3].
                if (legacyLocationContract == filter?.queryTemplate && filter?.inputType == InputType.Select(true)) {
                    value.split(";")
                        .forEach {
                            mappedParams["search[$key][${counter++}]"] = it
                        }
                    continue
                }
                if (filter?.queryTemplate == legacyLocationContract && filter?.inputType == InputType.Location) {
                    locationLegacyService.saveLocation(categoryId, params, locationLabel)
                    mappedParams["location"] = value
                    continue
                }
                if (filter?.queryTemplate == legacyLocationContract) {
                    mappedParams[key] = value
                    continue
                }
            }
        }
        return mappedParams
    }
}
