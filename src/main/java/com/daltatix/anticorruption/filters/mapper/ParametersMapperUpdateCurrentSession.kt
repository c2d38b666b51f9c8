/*
 * Translates a map of incoming query parameters into filter values on the current search session
 * for one category. Each parameter key is matched to filters by query template, and the filter's
 * candidate values are looked up, scoped by the parent filter's selected key when the filter has a
 * parent. Plain filters are applied at once through one shared ApplyValueToFilter. Range and
 * multi-select values are first collected across all parameters and stored only after the loop
 * ends.
 */
package com.daltatix.anticorruption.filters.mapper

import com.belvibex.domain.actions.search.ApplyValueToFilter
import com.belvibex.domain.model.search.InputType
import com.belvibex.domain.model.search.Value

/**
 * One instance handles one category and one parameter map, and invoke reads both for every lookup.
 */
@Suppress("NestedBlockDepth")
internal class ParametersMapperUpdateCurrentSession(
    private val mapper: ParametersMapper,
    private val categoryId: String,
    private val params: Map<String, String>
) {
    suspend operator fun invoke() {
        mapper.updateCategoryId(categoryId)

        val applyValueToFilter = ApplyValueToFilter(mapper.searchSessions, mapper.filtersRepository)

        // Both maps are keyed by filter id, so several parameters that hit the same filter merge
        // into one entry instead of overwriting each other.
        val childrenFilters = mutableMapOf<String, List<Value>>()
        val parents = mutableMapOf<String, List<Value>>()

        params.forEach { (passedParamKey, passedParamValue) ->

            val paramKey = mapper.getParamKey(passedParamKey)
            // If loading filters throws, the list is empty and this parameter is skipped with no
            // error. Filters are reloaded for each parameter.
            val filters = try {
                mapper.filtersRepository.findAll(categoryId)
            } catch (e: Exception) {
                emptyList()
            }

            filters?.forEach { filter ->
                if (paramKey == filter?.queryTemplate) {
                    // These values are the candidates that the passed value is matched against by
                    // searchKey below.
                    val values = when (val parent = mapper.getParent(categoryId, filter.id)) {
                        null -> mapper.valuesRepository.find(categoryId, filter.id)
                        else -> {
                            val parentParamValue = mapper.getMapValueIfContainsKey(parent.queryTemplate, params)
                            var parentKey = mapper.getFilterValue(categoryId, parent.id, parentParamValue).key
                            // No value for the parent itself: resolve it through the grandparent filter
                            if (parentKey.isEmpty()) {
                                // The parent key is blank, so it is derived from the grandparent's
                                // passed value together with the parent's own passed value.
                                val grandParent = mapper.getParent(categoryId, parent.id)
                                if (grandParent != null) {
                                    var grandParentParamValue = ""
                                    // The match is a substring test on the key. If several keys
                                    // match, the last one in iteration order wins; if none match,
                                    // the value stays empty.
                                    params.forEach { (entryKey, entryValue) ->
                                        if (entryKey.contains(grandParent.queryTemplate)) {
                                            grandParentParamValue = entryValue
                                        }
                                    }
                                    parentKey = mapper.getParentFilterValue(
                                        categoryId,
                                        parent.id,
                                        grandParent.id,
                                        grandParentParamValue,
                                        parentParamValue
                                    ).key
                                }
                            }
                            // The parent key scopes the child's values, for example parent key
                            // "12" becomes Value.fromString("12::").
                            mapper.valuesRepository.find(
                                categoryId,
                                filter.id,
                                parent.id,
                                Value.fromString("$parentKey::")
                            )
                        }
                    }
                    when (filter.inputType) {
                        InputType.Range -> {
                            // The earlier partial result for this filter id is passed back in, so
                            // range bounds sent as separate parameters end up in one entry.
                            parents[filter.id] = mapper.getFilterRangeValues(
                                passedParamKey,
                                parents[filter.id],
                                passedParamValue
                            )
                        }
                        InputType.Select(true) -> {
                            val selectedValues = childrenFilters[filter.id] ?: mutableListOf()
                            // A value with no matching searchKey becomes an empty-string Value,
                            // not the raw passed text.
                            val value = values.firstOrNull { it.searchKey == passedParamValue }
                                ?: Value.fromString("")
                            childrenFilters[filter.id] = mapper.getSelectFilterValues(selectedValues, value)
                        }
                        else -> {
                            if (filter.id == "distance") {
                                // The passed value fills both slots after the leading colon, for
                                // example "5" gives ":5:5".
                                applyValueToFilter.invoke(
                                    categoryId = categoryId,
                                    filterId = filter.id,
                                    values = listOf(Value.fromString(":$passedParamValue:$passedParamValue"))
                                )
                            } else {
                                // A value with no match is applied as the raw passed string.
                                applyValueToFilter.invoke(
                                    categoryId = categoryId,
                                    filterId = filter.id,
                                    values = listOf(
                                        values.firstOrNull { it.searchKey == passedParamValue }
                                            ?: Value.fromString(passedParamValue)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // This runs only after every parameter is processed, so the merged lists are complete.
        // Child selections are stored before the range entries.
        mapper.storeFiltersInSession(filters = childrenFilters, applyValueToFilter, categoryId)
        mapper.storeFiltersInSession(filters = parents, applyValueToFilter, categoryId)
    }
}
