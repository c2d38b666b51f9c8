package com.daltatix.anticorruption.filters.mapper

import com.belvibex.domain.actions.search.ApplyValueToFilter
import com.belvibex.domain.infrastructure.categories.CategoriesRepository
import com.belvibex.domain.infrastructure.search.FiltersRepository
import com.belvibex.domain.infrastructure.search.SearchSessionRepository
import com.belvibex.domain.infrastructure.search.ValuesRepository
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.SearchSession
import com.belvibex.domain.model.search.Value

/**
 * Puts legacy search parameters ("search[key]", "search[key:from]", "search[key][0]") into the
 * filter session of a category, resolving them against the category's filters and values.
 */
class ParametersMapper(
    val filtersRepository: FiltersRepository,
    val searchSessions: SearchSessionRepository,
    val valuesRepository: ValuesRepository,
    private val categoriesRepository: CategoriesRepository
) {

    /** A saved search replaces the category's session: it starts empty and takes the parameters. */
    suspend fun updateSavedSearchSession(categoryId: String, params: Map<String, String>) {
        searchSessions.put(categoryId, SearchSession())
        ParametersMapperUpdateCurrentSession(this, categoryId, params)()
    }

    fun updateCategoryId(categoryId: String) {
        categoriesRepository.setCurrentCategoryId(categoryId)
    }

    /** The filter key of a parameter: "search[filter_enum_make][0]" and "search[year:from]" give the bare key. */
    fun getParamKey(passedParamKey: String): String =
        passedParamKey.substringAfter("search[").substringBefore("]").substringBefore(":")

    suspend fun getParent(categoryId: String, filterId: String): Filter? =
        filtersRepository.findAll(categoryId).firstOrNull { filterId in it.children }

    /** The value of the first parameter whose key contains [key]; "" when none does. */
    fun getMapValueIfContainsKey(key: String, params: Map<String, String>): String =
        params.entries.firstOrNull { it.key.contains(key) }?.value.orEmpty()

    suspend fun getFilterValue(categoryId: String, filterId: String, paramValue: String): Value =
        valuesRepository.find(categoryId, filterId).firstOrNull { it.searchKey == paramValue } ?: Value.fromString("")

    /** The parent's value among those offered for the grandparent's chosen value. */
    suspend fun getParentFilterValue(
        categoryId: String,
        parentId: String,
        grandParentId: String,
        grandParentParamValue: String,
        parentParamValue: String
    ): Value {
        val grandParentKey = getFilterValue(categoryId, grandParentId, grandParentParamValue).key
        return valuesRepository.find(categoryId, parentId, grandParentId, Value.fromString("$grandParentKey::"))
            .firstOrNull { it.searchKey == parentParamValue } ?: Value.fromString("")
    }

    /** A range is one value "from;to"; a ":from" or ":to" parameter fills its side of [current]. */
    fun getFilterRangeValues(passedParamKey: String, current: List<Value>?, passedParamValue: String): List<Value> {
        val sides = current?.firstOrNull()?.searchKey?.split(";").orEmpty()
        var from = sides.getOrElse(0) { "" }
        var to = sides.getOrElse(1) { "" }
        if (passedParamKey.contains(":to")) to = passedParamValue else from = passedParamValue
        return listOf(Value.fromString("$from;$to"))
    }

    fun getSelectFilterValues(selectedValues: List<Value>, value: Value): List<Value> = selectedValues + value

    suspend fun storeFiltersInSession(filters: Map<String, List<Value>>, applyValueToFilter: ApplyValueToFilter, categoryId: String) {
        filters.forEach { (filterId, values) -> applyValueToFilter(categoryId, filterId, values) }
    }
}
