/*
 * Turns applied filters into a map of search query keys and string values. map walks the filters
 * in order, writes into one shared map and picks a case by value type, handling range, select and
 * location values in helpers. If a later filter writes a key that is already set, it replaces the
 * earlier value.
 */
package data.filters

import data.AppliedFilter
import data.CheckboxFilterValue
import data.InputFilterValue
import data.LocationFilterValue
import data.RangeFilterValue
import data.SelectFilterValue
import javax.inject.Inject

class FiltersV1ValuesMapper @Inject constructor() {
    private fun handleRange(
        v: RangeFilterValue,
        values: MutableMap<String, String>,
        it: AppliedFilter,
    ) {
        // A bound is written only when it is non-blank, so an open-ended range gives one key:
        // from=10 with a blank to gives only search[id:from]=10.
        if (!v.from.isNullOrBlank()) {
            values["search[${it.id}:from]"] = v.from
        }
        if (!v.to.isNullOrBlank()) {
            values["search[${it.id}:to]"] = v.to
        }
    }

    private fun handleSelect(
        v: SelectFilterValue,
        values: MutableMap<String, String>,
        it: AppliedFilter,
    ) {
        // Two or more choices get indexed keys, so ids a and b give search[id][0]=a and
        // search[id][1]=b, while exactly one choice uses the unindexed key.
        if (v.values.size > 1) {
            v.values.forEachIndexed { i, item ->
                values["search[${it.id}][$i]"] = item.id
            }
        } else if (v.values.isNotEmpty()) {
            // An empty selection adds no key.
            values["search[${it.id}]"] = v.values.first().id
        }
    }

    private fun handleLocation(
        values: MutableMap<String, String>,
        v: LocationFilterValue,
    ) {
        if (v.cityId.isNotEmpty()) {
            values["search[city_id]"] = v.cityId
        }
        if (v.regionId.isNotEmpty()) {
            values["search[region_id]"] = v.regionId
        }
        // The check reads the shared map, so a city or region set by an earlier location filter
        // also adds the fixed location value.
        if (values.containsKey("search[region_id]") || values.containsKey("search[city_id]")) {
            values["search[location]"] = "dummy_location_id::dummy_location_key"
        }
        if (v.name.isNotEmpty()) {
            values["search[location_name]"] = v.name
        }
    }

    fun map(appliedFilters: Collection<AppliedFilter>): Map<String, String> {
        val values = mutableMapOf<String, String>()
        appliedFilters.forEach {
            when (val v = it.value) {
                is CheckboxFilterValue -> {
                    // A checkbox is always written, as 1 or 0, so an unchecked box still sends its
                    // key.
                    values["search[${it.id}]"] = if (v.value) "1" else "0"
                }
                is InputFilterValue -> {
                    values["search[${it.id}]"] = v.value
                }
                is RangeFilterValue -> {
                    handleRange(v, values, it)
                }
                is SelectFilterValue -> {
                    handleSelect(v, values, it)
                }
                is LocationFilterValue -> {
                    handleLocation(values, v)
                }
            }
        }
        return values
    }
}
