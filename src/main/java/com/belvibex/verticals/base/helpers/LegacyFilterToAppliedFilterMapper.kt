package com.belvibex.verticals.base.helpers

import data.CheckboxFilterValue
import data.Filter
import data.FilterType
import data.InputFilterValue
import data.LocationFilterValue
import data.RangeFilterValue
import data.SelectFilterValue
import data.filters.FiltersKey
import data.filters.FiltersRepository
import javax.inject.Inject

/**
 * Maps the legacy search fields to applied filters of the new search, over the filters of
 * [filtersRepo].
 */
class LegacyFilterToAppliedFilterMapper @Inject constructor(
    private val filtersRepo: FiltersRepository
) {
    /**
     * The filters of [key] that the saved-search pairs [params] (`filter_enum_make` to `bmw`,
     * `filter_float_price:from` to `1000`, `region_id`, `city_id`, `location_name`) give a value,
     * each carrying that value; names the category has no filter for are left out.
     */
    suspend fun map(key: FiltersKey, params: List<Pair<String, String>>): List<Filter> {
        filtersRepo.getFilters(key)
        val byId = params.groupBy({ (name, _) -> if (name in LOCATION_KEYS) LOCATION_ID else name.substringBefore(":") }, { it })
        return byId.mapNotNull { (id, pairs) ->
            val filter = filtersRepo.getFilterWithValues(key, id, null) ?: return@mapNotNull null
            val values = pairs.toMap()
            val value = when (filter.config.renderAs) {
                FilterType.RANGE -> RangeFilterValue(values["$id:from"], values["$id:to"])
                FilterType.CHECKBOX -> CheckboxFilterValue(values[id] == "true" || values[id] == "1")
                FilterType.LOCATION -> LocationFilterValue(values["region_id"].orEmpty(), values["city_id"].orEmpty(), values["location_name"].orEmpty())
                FilterType.INPUT, FilterType.TEXTAREA -> InputFilterValue(values[id].orEmpty())
                else -> SelectFilterValue(pairs.map { (_, picked) ->
                    (filter.value as? SelectFilterValue)?.values?.firstOrNull { it.id == picked } ?: SelectFilterValue.Item(picked, picked)
                })
            }
            filter.copy(value = value)
        }
    }

    private companion object {
        const val LOCATION_ID = "location"
        val LOCATION_KEYS = setOf("region_id", "city_id", "location_name")
    }
}
