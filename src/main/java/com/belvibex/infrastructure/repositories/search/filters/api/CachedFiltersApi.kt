/*
 * Fetches a category's filters and values at most once, keeping each successful body in memory for
 * the life of this object, keyed by category id. findFilters and findValues both build new views
 * from the same cached body on every call. Filters are mapped to domain Filters with an input
 * type, and values are flattened into SelectValues per key.
 */
package com.belvibex.infrastructure.repositories.search.filters.api

import com.belvibex.domain.model.search.ChoiceKeyV2
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.GroupedFilter
import com.belvibex.domain.model.search.InputType
import com.belvibex.domain.model.search.SelectValue
import com.belvibex.domain.model.search.Value
import com.belvibex.infrastructure.net.wrapHttpErrorAsInfraErrorWithCause
import com.belvibex.infrastructure.repositories.search.filters.api.adapter.FiltersResponse
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Loads the filters and values of a category once and keeps them for the process.
 */
class CachedFiltersApi(private val api: FiltersAndValuesApi) {

    /**
     * The mutex serialises the cache check and the fetch, so concurrent requests for one category
     * make a single call. It also serialises requests for different categories.
     */
    private val mutex = Mutex()
    private val responses = mutableMapOf<String, FiltersAndValuesApi.ResponseBody>()

    /**
     * An HTTP or I/O failure comes out as an InfraException and nothing is stored, so the next
     * call fetches again.
     */
    private suspend fun response(categoryId: String): FiltersAndValuesApi.ResponseBody = mutex.withLock {
        responses[categoryId] ?: wrapHttpErrorAsInfraErrorWithCause {
            api.getFiltersAndValues(categoryId)
        }.also { responses[categoryId] = it }
    }

    /**
     * Relevant parent ids keep their order, advanced maps each id to its type, and missing
     * filter_groups become an empty map. Each group keeps its children's ids.
     */
    suspend fun findFilters(categoryId: String): FiltersResponse = response(categoryId).let { body ->
        FiltersResponse(
            relevant = body.relevant_parents.map { it.id },
            advanced = body.advanced_search.associate { it.id to it.type },
            filters = body.filters.mapValues { (_, dto) -> dto.toFilter() },
            groupedFilters = body.filter_groups.orEmpty().mapValues { (id, dto) ->
                GroupedFilter(id, dto.title, dto.sub_title, dto.children.map { it.id })
            },
        )
    }

    /**
     * Values keyed "filter" or "child:parent:parentKey" (see ChoiceKeyV2); groups are flattened.
     */
    suspend fun findValues(categoryId: String): Map<ChoiceKeyV2, List<Value>> =
        response(categoryId).values.entries.associate { (key, groups) ->
            ChoiceKeyV2(key) to groups.flatMap { group ->
                group.group_values.map { SelectValue(it.value_key, it.name, it.search_key) }
            }
        }

    /**
     * select and multi_select become single and multiple selects, and range, location and checkbox
     * map to their own types. Any other display type falls back to text input.
     */
    private fun FiltersAndValuesApi.FilterDTO.toFilter() = Filter(
        id = id,
        label = label,
        inputType = when (display_type) {
            "select" -> InputType.Select(false)
            "multi_select" -> InputType.Select(true)
            "range" -> InputType.Range
            "location" -> InputType.Location
            "checkbox" -> InputType.Checkbox
            else -> InputType.TextInput
        },
        queryTemplate = search_key,
        preselectedValue = preSelected,
        children = children.map { it.id },
    )
}
