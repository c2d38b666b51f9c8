/*
 * Flattens the filters a user has applied into name/value pairs for the search-counter criteria.
 * Each applied filter is matched on the runtime type of its value. Depending on that type it
 * yields zero, one or several pairs, so the output can be longer or shorter than the input. Pairs
 * come out in the collection's iteration order, and within one filter in the order the branches
 * add them.
 */
package domain

import data.AppliedFilter
import data.CheckboxFilterValue
import data.InputFilterValue
import data.LocationFilterValue
import data.RangeFilterValue
import data.SelectFilterValue
import javax.inject.Inject

class AppliedFiltersMapper @Inject constructor() {
    fun map(
        appliedFilters: Collection<AppliedFilter>
    ): List<GetSearchCountersUseCase.Criteria.FilterInputValue> {
        val result = mutableListOf<GetSearchCountersUseCase.Criteria.FilterInputValue>()
        appliedFilters.forEach { appliedFilter ->
            when (val value = appliedFilter.value) {
                is CheckboxFilterValue -> {
                    // A checkbox is sent as "1" when checked and "0" when not, under the filter's
                    // own id.
                    result.add(
                        GetSearchCountersUseCase.Criteria.FilterInputValue(
                            name = appliedFilter.id,
                            value = if (value.value) "1"
                            else "0"
                        )
                    )
                }
                is InputFilterValue -> {
                    result.add(
                        GetSearchCountersUseCase.Criteria.FilterInputValue(
                            name = appliedFilter.id,
                            value = value.value
                        )
                    )
                }
                is RangeFilterValue -> {
                    // A range becomes up to two pairs whose names carry ":from" and ":to"
                    // suffixes, and null or blank bounds are skipped. For example, id "price" with
                    // from "10" and to "" yields only ("price:from", "10"), and a range with both
                    // bounds blank yields nothing.
                    if (!value.from.isNullOrBlank()) {
                        result.add(
                            GetSearchCountersUseCase.Criteria.FilterInputValue(
                                name = "${appliedFilter.id}:from",
                                value = value.from!!
                            )
                        )
                    }
                    if (!value.to.isNullOrBlank()) {
                        result.add(
                            GetSearchCountersUseCase.Criteria.FilterInputValue(
                                name = "${appliedFilter.id}:to",
                                value = value.to!!
                            )
                        )
                    }
                }
                is LocationFilterValue -> {
                    // A location value ignores the filter id and always adds three pairs with
                    // fixed names: location_id carrying the name, then city_id and region_id.
                    result.add(
                        GetSearchCountersUseCase.Criteria.FilterInputValue(
                            name = "location_id",
                            value = value.name
                        )
                    )
                    result.add(
                        GetSearchCountersUseCase.Criteria.FilterInputValue(
                            name = "city_id",
                            value = value.cityId
                        )
                    )
                    result.add(
                        GetSearchCountersUseCase.Criteria.FilterInputValue(
                            name = "region_id",
                            value = value.regionId
                        )
                    )
                }
                is SelectFilterValue -> {
                    // Several selected values repeat the filter id once per value, so values a and
                    // b give ("id", "a") and ("id", "b"). A single value gives one pair.
                    if (value.values.size > 1) {
                        value.values.forEach {
                            result.add(
                                GetSearchCountersUseCase.Criteria.FilterInputValue(
                                    name = appliedFilter.id,
                                    value = it.id
                                )
                            )
                        }
                    } else if (value.values.isNotEmpty()) {
                        // An empty values list adds nothing.
                        result.add(
                            GetSearchCountersUseCase.Criteria.FilterInputValue(
                                name = appliedFilter.id,
                                value = value.values.first().id
                            )
                        )
                    }
                }
            }
        }
        return result
    }
}
