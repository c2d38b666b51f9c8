/*
 * Flattens a set of applied search filters plus a category into key/value string pairs for a
 * saved-search subscription, and wraps such a list in a SubscriptionKeyParameter. The category
 * pair always comes first, and the rest follow the set's iteration order, with one or more pairs
 * per filter depending on its value type.
 */
package com.prirotro.mappers

import com.belvibex.savedsearch.domain.SubscriptionKeyParameter
import data.AppliedFilter
import data.CheckboxFilterValue
import data.InputFilterValue
import data.LocationFilterValue
import data.RangeFilterValue
import data.SelectFilterValue
import javax.inject.Inject

class SearchSubscriptionMapper @Inject constructor() {

    fun map(params: List<Pair<String, String>>): SubscriptionKeyParameter {
        return SubscriptionKeyParameter(params)
    }

    fun mapSavedSearchParameters(appliedFilters: Set<AppliedFilter>, category: String): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        list.add(CATEGORY_ID to category)
        appliedFilters.forEach { appliedFilter ->
            when (appliedFilter.value) {
                is CheckboxFilterValue -> list.add(
                    appliedFilter.id to appliedFilter.value.value.toString()
                )
                is InputFilterValue -> list.add(appliedFilter.id to appliedFilter.value.value)
                is LocationFilterValue -> {
                    // Location filters ignore the filter id and always add three fixed keys, so
                    // two location filters would repeat the region, city and name keys.
                    list.add(REGION_ID to appliedFilter.value.regionId)
                    list.add(CITY_ID to appliedFilter.value.cityId)
                    list.add(LOCATION_NAME to appliedFilter.value.name)
                }
                is RangeFilterValue -> {
                    // Each bound is added only when present, under the filter id with a suffix;
                    // e.g. id "year" with from "2010" and no to adds just ("year:from", "2010").
                    appliedFilter.value.from?.let { list.add("${appliedFilter.id}:from" to it) }
                    appliedFilter.value.to?.let { list.add("${appliedFilter.id}:to" to it) }
                }
                is SelectFilterValue -> {
                    // Every selected option adds its own pair under the same id, so keys repeat;
                    // an empty selection adds nothing.
                    appliedFilter.value.values.forEach { value ->
                        list.add(appliedFilter.id to value.id)
                    }
                }
                else -> {
                    // unsupported filter type, nothing to add
                }
            }
        }
        return list
    }

    companion object {
        private const val CATEGORY_ID = "category_id"
        private const val CITY_ID = "city_id"
        private const val LOCATION_NAME = "location_name"
        private const val REGION_ID = "region_id"
    }
}
