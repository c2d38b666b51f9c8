/*
 * Loads the filter definitions for one category and screen through a GraphQL query, turns them
 * into domain filters, conditional states and groups, and keeps all three in an in-memory cache
 * keyed by FiltersKey. getFilters is the entry point: on a cache miss it fetches on the IO
 * dispatcher, parses the response and stores the result. The other public lookups read only the
 * cache, so they return empty or null results until getFilters has succeeded for the same key.
 * Filters whose state carries conditions are left out of the groups and are reached through
 * getChildrenForFilter or getFilterWithValues instead.
 */
package data.filters

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.graphql.ScreenComponentsQuery
import com.belvibex.graphql.type.AdvertSearchFilterStateConditionType
import com.belvibex.graphql.type.AdvertSearchFilterType
import com.belvibex.graphql.type.ComponentType
import com.belvibex.graphql.type.InputFilterMode
import com.belvibex.graphql.type.Platform
import com.belvibex.infrastructure.Logger
import com.belvibex.infrastructure.runQuery
import data.ConditionType
import data.DisplayConfig
import data.Filter
import data.FilterCondition
import data.FilterGroup
import data.FilterState
import data.FilterStateType
import data.FilterType
import data.FilterValue
import data.InputFilterValue
import data.InputMode
import data.SelectFilterValue
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FiltersRepository @Inject constructor(
    private val apolloClient: ApolloClient,
) {
    companion object {
        /**
         * Id and name of the catch-all group, which always comes first in the group list and also
         * receives every filter with no groupId.
         */
        const val GROUP_ALL = "all"
    }

    private val dispatcher = Dispatchers.IO
    /**
     * Only fetchFiltersFromNetwork writes here, and nothing in this class removes entries, so a
     * key is fetched at most once per successful load.
     */
    private val cache = FiltersCache()

    suspend fun getFilters(key: FiltersKey): Result<List<FilterGroup>> {
        return when {
            // A hit returns the stored groups with no network call; failed fetches are never
            // stored, so an error leads to a new request on the next call.
            cache.containsKey(key) -> Result.Success(cache[key]?.groups ?: emptyList())
            else -> fetchFiltersFromNetwork(key)
        }
    }

    fun getFiltersForGroup(key: FiltersKey, groupId: String): List<Filter> {
        // An unknown key or group id gives an empty list.
        return cache[key]?.filters?.filter { it.groupId == groupId } ?: emptyList()
    }

    fun getFilterWithValues(key: FiltersKey, id: String, conds: List<FilterCondition>?): Filter? {
        val filter = cache[key]?.filters?.firstOrNull { it.id == id }
        // With null or empty conds the cached filter is returned unchanged, or null if no filter
        // has that id.
        if (conds != null && conds.isNotEmpty()) {
            // The conditions list must equal conds exactly, order included; the first such state
            // wins.
            val filterState = cache[key]?.states?.firstOrNull { it.conditions == conds }
            // If no state matches, the copy gets a null value instead of keeping the filter's own
            // value.
            return filter?.copy(value = filterState?.value)
        }
        return filter
    }

    // Collects the filters whose state has an IS condition matching the given filter id and value.
    fun getChildrenForFilter(key: FiltersKey, id: String, value: FilterValue): Set<Filter> {
        val result = mutableSetOf<Filter>()
        // Matches only IS conditions on the given parent id. For a SelectFilterValue with items
        // "a" and "b", a condition value "b" matches; an InputFilterValue is compared directly
        // with the condition value.
        val checkCondition = fun(it: FilterCondition): Boolean {
            if (it.id == id && it.type == ConditionType.IS) {
                when (value) {
                    is InputFilterValue -> return it.value == value.value
                    is SelectFilterValue -> {
                        return value.values.any { itemValue ->
                            itemValue.id == it.value
                        }
                    }
                    else -> { return false }
                }
            }
            return false
        }

        // Each matching state adds the filter whose id equals state.id; the set keeps a filter
        // only once even when several of its states match.
        cache[key]?.states?.forEach { state ->
            if (state.conditions.isNotEmpty() && state.conditions.any { checkCondition(it) }) {
                cache[key]?.filters?.find { it.id == state.id }?.let {
                    result.add(it)
                }
            }
        }
        return result
    }

    fun getStates(key: FiltersKey): Collection<FilterState> {
        // An empty set on a cache miss.
        return cache[key]?.states ?: emptySet()
    }

    private suspend fun fetchFiltersFromNetwork(key: FiltersKey): Result<List<FilterGroup>> = withContext(dispatcher) {
        // The query takes the category id as text and the screen value lowercased, and always asks
        // for the ANDROID platform.
        val query = ScreenComponentsQuery(key.categoryId.toString(), key.screen.value.lowercase(), Platform.ANDROID)
        return@withContext when (val result = apolloClient.runQuery(query)) {
            is Result.Error -> {
                Logger.logException(result.exception)
                Result.Error(result.exception)
            }

            is Result.Success -> {
                try {
                    // The !! throws when the response has no screenComponents of this output type;
                    // that exception, and any !! failure inside the parse methods, is caught below
                    // and returned as Result.Error.
                    val screenComponents = result.data.screenComponents?.onScreenComponentsOutput!!
                    val filterStates = parseFilterStates(screenComponents)
                    // Filters must be parsed before groups, because parseFilterGroups distributes
                    // them into the groups.
                    val filters = parseFilterComponents(screenComponents)
                    val groups = parseFilterGroups(filters, screenComponents)
                    // Written only after all three parses succeed, so a partial result never
                    // reaches the cache.
                    cache.put(key, FiltersData(filters, filterStates, groups))
                    Result.Success(groups)
                } catch (exception: Exception) {
                    Logger.logException(exception)
                    Result.Error(exception)
                }
            }
        }
    }

    private fun parseFilterComponents(screenComponents: ScreenComponentsQuery.OnScreenComponentsOutput): Set<Filter> {
        return screenComponents.components
            .filterNotNull()
            .filter { it.type == ComponentType.SINGLE }
            .map { component ->
                val state = screenComponents.states.firstOrNull {
                    it.filterId == component.id
                }
                Filter(
                    component.id!!,
                    component.name!!,
                    component.parentID,
                    null,
                    description = component.description,
                    config = mapDisplayConfig(component.displayConfig),
                    value = mapValues(state?.onOpenForInputFilterState?.values),
                    selectedValue = mapSelectedValues(mapValues(state?.onOpenForInputFilterState?.values),
                        state?.onOpenForInputFilterState?.defaultSelectedValues),
                )
            }
            .toSet()
    }

    private fun parseFilterStates(screenComponents: ScreenComponentsQuery.OnScreenComponentsOutput): Set<FilterState> {
        return screenComponents.states
            .mapNotNull { screenState ->
                val conditions = screenState.conditions.map { condition ->
                    FilterCondition(
                        id = condition.filterId,
                        type = mapConditionType(condition.type),
                        value = condition.value ?: "",
                    )
                }
                // A disabled state yields DISABLE; when the state is also open for input, the
                // block below replaces it with OPEN.
                var state: FilterState? = screenState.onDisabledFilterState?.let {
                    FilterState(
                        id = screenState.filterId,
                        type = FilterStateType.DISABLE,
                        conditions = conditions,
                    )
                }
                screenState.onOpenForInputFilterState?.let {
                    state = FilterState(
                        id = screenState.filterId,
                        type = FilterStateType.OPEN,
                        conditions = conditions,
                        value = mapValues(it.values),
                    )
                }
                // Null when the state is neither disabled nor open, so mapNotNull drops it.
                state
            }.toSet()
    }

    private fun parseFilterGroups(filters: Set<Filter>, screenComponents: ScreenComponentsQuery.OnScreenComponentsOutput): List<FilterGroup> {
        // The catch-all group starts the list with a config that selects no rendering or input
        // mode.
        val result = mutableListOf(FilterGroup(
            id = GROUP_ALL,
            name = GROUP_ALL,
            config = DisplayConfig(
                hasMultiple = false,
                suffix = "",
                renderAs = FilterType.NONE,
                inputMode = InputMode.NONE,
            ),
            filters = emptyList(),
            ))
        result.addAll(screenComponents.components
            .filter { it?.type == ComponentType.GROUP }
            .map { group ->
                FilterGroup(
                    id = group!!.id!!,
                    name = group.name!!,
                    filters = emptyList(),
                    description = group.description,
                    config = mapDisplayConfig(group.displayConfig),
                )
            })
        filters.filter { filter ->
            val state = screenComponents.states.firstOrNull { state -> state.filterId == filter.id }
            // A filter is placed in a group only when its first state is absent or has no
            // conditions; conditional filters stay reachable as children.
            return@filter state == null || state.conditions.isEmpty()
        }.groupBy {
            // Filters whose groupId names no group in the list end up in no group at all, since
            // only ids present in result are looked up below.
            it.groupId ?: GROUP_ALL
        }.let {
            // This returns from parseFilterGroups itself, with every group's filters filled in and
            // an empty list for groups that got none.
            return result.map { group ->
                group.copy(filters = it[group.id] ?: emptyList())
            }
        }
    }

    private fun mapConditionType(type: AdvertSearchFilterStateConditionType?): ConditionType {
        // Both UNKNOWN__ and null map to NONE.
        return when (type) {
            AdvertSearchFilterStateConditionType.EMPTY -> ConditionType.EMPTY
            AdvertSearchFilterStateConditionType.HAS_MANY -> ConditionType.HAS_MANY
            AdvertSearchFilterStateConditionType.IS -> ConditionType.IS
            AdvertSearchFilterStateConditionType.NOT_EMPTY -> ConditionType.NOT_EMPTY
            AdvertSearchFilterStateConditionType.UNKNOWN__ -> ConditionType.NONE
            null -> ConditionType.NONE
        }
    }

    private fun mapDisplayConfig(config: ScreenComponentsQuery.DisplayConfig?): DisplayConfig {
        // A missing config gives hasMultiple false, an empty suffix and NONE for both modes.
        return DisplayConfig(
            hasMultiple = config?.hasMultiple == true,
            suffix = config?.suffix ?: "",
            inputMode = mapInputMode(config?.inputMode),
            renderAs = mapRenderAs(config?.renderAs),
        )
    }

    private fun mapInputMode(inputMode: InputFilterMode?): InputMode {
        return when (inputMode) {
            InputFilterMode.NUMERIC -> InputMode.NUMERIC
            InputFilterMode.DECIMAL -> InputMode.DECIMAL
            InputFilterMode.UNKNOWN__ -> InputMode.NONE
            InputFilterMode.TEXT -> InputMode.TEXT
            else -> InputMode.NONE
        }
    }

    private fun mapRenderAs(renderAs: AdvertSearchFilterType?): FilterType {
        return when (renderAs) {
            AdvertSearchFilterType.SELECT -> FilterType.SELECT
            AdvertSearchFilterType.LOCATION -> FilterType.LOCATION
            AdvertSearchFilterType.RADIO -> FilterType.RADIO
            AdvertSearchFilterType.CHECKBOX -> FilterType.CHECKBOX
            AdvertSearchFilterType.RANGE -> FilterType.RANGE
            AdvertSearchFilterType.INPUT -> FilterType.INPUT
            AdvertSearchFilterType.SWITCH -> FilterType.SWITCH
            AdvertSearchFilterType.CHIPS -> FilterType.CHIPS
            AdvertSearchFilterType.TOGGLE -> FilterType.TOGGLE
            AdvertSearchFilterType.FILES -> FilterType.FILES
            AdvertSearchFilterType.TEXTAREA -> FilterType.TEXTAREA
            AdvertSearchFilterType.DATE -> FilterType.DATE
            AdvertSearchFilterType.PRICE -> FilterType.PRICE
            AdvertSearchFilterType.PHONE -> FilterType.PHONE
            AdvertSearchFilterType.BRANDPROGRAM -> FilterType.BRANDPROGRAM
            AdvertSearchFilterType.GROUPEXPAND -> FilterType.GROUPEXPAND
            AdvertSearchFilterType.GROUPCOLLAPSE -> FilterType.GROUPCOLLAPSE
            AdvertSearchFilterType.UNKNOWN__ -> FilterType.NONE
            else -> FilterType.NONE
        }
    }

    private fun mapValues(values: List<ScreenComponentsQuery.Value>?): FilterValue? {
        // Only the first entry is read. An empty list yields null.
        return values?.firstOrNull()?.values?.map {
            SelectFilterValue.Item(
                id = it.id,
                name = it.name ?: "",
                description = it.description,
                counters = it.counter,
            )
        }?.let {
            SelectFilterValue(it)
        }
    }

    private fun mapSelectedValues(values: FilterValue?, defaultSelectedValues: List<String>?): FilterValue? {
        // Returns null when there are no select values, no default ids, or no default id matches
        // an item. For items "a", "b", "c" and defaults "b" and "x", the result holds only item
        // "b"; unknown ids are dropped.
        if (values !is SelectFilterValue) return  null
        return defaultSelectedValues?.mapNotNull { id ->
            values.values?.firstOrNull { it.id == id }
        }?.takeIf { it.isNotEmpty() }?.let { SelectFilterValue(values = it) }
    }
}
