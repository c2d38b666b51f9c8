/*
 * Turns an encoded search-parameter string into the flat query map sent to the totals endpoint.
 * toSearchQuery splits the string into entries on SearchComposer's filter delimiter and reads each
 * entry's name before the key-value delimiter. It matches that name against each definition's
 * queryTemplate and passes the entry to a builder chosen by the definition's input type. Builders
 * return search[name]-style keys, and putAll lets a later entry overwrite an earlier one with the
 * same key.
 */
@file:JvmName("SearchComposerKt")

package com.belvibex.infrastructure.search.services

import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.InputType

fun createMapForCheckboxFilter(filter: String): Map<String, String> {
    // Every entry must contain the key-value delimiter, or reading index 1 throws.
    val queryName =  "search[" + filter.split(SearchComposer().delimiterKeyValue)[0] + "]"
    val value = filter.split(SearchComposer().delimiterKeyValue)[1]
    // For an unchecked box ("0"), no search[name] entry is produced, only one with an empty key.
    if (value == "0" ) return mapOf("" to "")
    return mapOf(queryName to value)
}

fun createMapForInputFilter(filter: String): Map<String, String> {
    val queryName =  "search[" + filter.split(SearchComposer().delimiterKeyValue)[0] + "]"
    val value = filter.split(SearchComposer().delimiterKeyValue)[1]
    return mapOf(queryName to value)
}

private fun createMapForMultiselectFilter(filter: String, isMultiselect: Boolean): Map<String, String> {
    val queryMap : MutableMap<String, String> = mutableMapOf()

    if (isMultiselect) {
        if (filter.split(",").isNotEmpty()){
            val queryName = "search[" + filter.split(SearchComposer().delimiterKeyValue)[0] + "]"
            val values = filter.split(SearchComposer().delimiterKeyValue)[1].split(",")
            // Each comma-separated value gets its own indexed key. For example, values "a, b" for
            // name brand give search[brand][0]=a and search[brand][1]=b.
            values.withIndex().forEach { (index, item) ->
                queryMap["$queryName[$index]"] = item.trim()
            }
        }
    } else {
        // Single-select keeps the whole trimmed value, commas included.
        queryMap["search[" + filter.split(SearchComposer().delimiterKeyValue)[0] + "]"] = filter.split(
            SearchComposer().delimiterKeyValue
        )[1].trim()
    }

    return queryMap
}

private fun createMapForRangeFilter(filter: String): Map<String, String> {
    val query = mutableMapOf<String,String>()
    val filterName = filter.split(SearchComposer().delimiterKeyValue)[0]
    val filterValues = filter.split(SearchComposer().delimiterKeyValue)[1]

    // Values take the form "min;max", and either side may be empty. For example, "10;" gives only
    // search[price:from]=10, and ";50" gives only search[price:to]=50.
    if (filterValues.isNotEmpty()) {
        if (filterValues.split(";").isNotEmpty() ) {
            val minValue = filterValues.split(";")[0]
            if (minValue.isNotEmpty()){
                query["search[${filterName}:from]"] = filterValues.split(";")[0]
            }
        }

        if (filterValues.split(";").size > 1){
            val maxValue = filterValues.split(";")[1]
            if (maxValue.isNotEmpty()){
                query["search[${filterName}:to]"] = filterValues.split(";")[1]
            }
        }
    }

    return query
}

@Suppress("ComplexMethod")
fun toSearchQuery(category: String, searchParameters: String,
                   allFilters: List<Filter>, locationFilters: Map<String, String>): Map<String, String> {

    val queryMap : MutableMap<String, String> = mutableMapOf()

    queryMap["search[category_id]"] = category

    if (searchParameters.isNotEmpty()) {
        val parameters: MutableList<String> = searchParameters.split(SearchComposer().delimiterFilter).toMutableList()
        if (parameters.isNotEmpty()) {
            parameters.forEach { filter ->
                val filterName = filter.split(SearchComposer().delimiterKeyValue)[0]
                if (filterName == "subcategory_id") {
                    // a subcategory replaces the category sent in the query
                    queryMap["search[category_id]"] = filter.split(SearchComposer().delimiterKeyValue)[1]
                } else {
                    // Entries whose name matches no definition are dropped.
                    allFilters.forEach { f ->
                        if (f.queryTemplate == filterName) {
                            // Multiselect is decided by equality with Select(true). Location
                            // entries are skipped here, and location values are added from
                            // locationFilters below.
                            when(f.inputType) {
                                is InputType.TextInput -> queryMap.putAll(createMapForInputFilter(filter))
                                is InputType.Select -> queryMap.putAll(createMapForMultiselectFilter(filter,
                                    f.inputType == InputType.Select(true)))
                                is InputType.Range -> queryMap.putAll(createMapForRangeFilter(filter))
                                is InputType.Checkbox -> queryMap.putAll(createMapForCheckboxFilter(filter))
                                is InputType.Location -> null
                            }
                        }
                    }
                }
            }
        }
    }

    // These are written last, so a location key overrides any same-named key taken from the
    // parameters.
    locationFilters.forEach { locationFilter ->
        queryMap["search[${locationFilter.key}]"] = locationFilter.value
    }

    return queryMap
}
