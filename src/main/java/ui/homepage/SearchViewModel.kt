/*
 * Turns user intents from the home search screen into use-case calls and publishes the results as
 * flows for the UI. onUserIntent sends each intent to a private handler: loads of groups, filters
 * and categories post Loading, Success or Failure states, while filter edits replace the UI-effect
 * set with what the use case returns and then refresh the search counters. Every filter call is
 * keyed by the session's category id plus activeScreen, so a group or filter load that sets the
 * screen decides which screen later edits apply to.
 */
package ui.homepage

import androidx.annotation.OpenForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvibex.domain.Result
import com.belvibex.tracking.implementation.EventTracker
import data.Filter
import data.FilterScreen
import data.FilterValue
import data.LocationFilterValue
import data.UICounters
import data.UIEffect
import data.categories.CategoriesRepository
import data.categories.Category
import data.filters.FiltersKey
import data.session.SearchSession
import domain.ApplyFilterUseCase
import domain.ClearFiltersForGroupUseCase
import domain.ClearFiltersUseCase
import domain.GetFiltersAndUIEffectsUseCase
import domain.GetFiltersForGroupUseCase
import domain.GetSearchCountersUseCase
import domain.GroupsAndUIEffects
import domain.RemoveFilterUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tracking.FilterEvents
import tracking.FiltersCommonTrackingParams
import tracking.track
import ui.AsyncValue

class SearchViewModel @Inject constructor(
    private val getFiltersAndUIEffectsUseCase: GetFiltersAndUIEffectsUseCase,
    private val applyFilterUseCase: ApplyFilterUseCase,
    private val removeFilterUseCase: RemoveFilterUseCase,
    private val getFiltersForGroupUseCase: GetFiltersForGroupUseCase,
    private val clearFiltersForGroupUseCase: ClearFiltersForGroupUseCase,
    private val clearFiltersUseCase: ClearFiltersUseCase,
    private val getSearchCountersUseCase: GetSearchCountersUseCase,
    private val categoriesRepo: CategoriesRepository,
    private val searchSession: SearchSession,
    private val eventTracker: EventTracker,
) : ViewModel() {

    /**
     * Built with the default settings, so it has no replay: a collector that subscribes after an
     * emission never sees it, and emit suspends until current subscribers take the value.
     */
    private val _groups = MutableSharedFlow<AsyncValue<GroupsAndUIEffects>>()
    val groupsFlow: SharedFlow<AsyncValue<GroupsAndUIEffects>> = _groups

    private val _filters = MutableStateFlow<AsyncValue<List<Filter>>>(AsyncValue.Loading)
    val filtersFlow: StateFlow<AsyncValue<List<Filter>>> = _filters

    private val _categories = MutableStateFlow<AsyncValue<List<Category>>>(AsyncValue.Loading)
    val categoriesFlow: StateFlow<AsyncValue<List<Category>>> = _categories

    private val _uiEffects = MutableStateFlow<Set<UIEffect>>(setOf())
    val uiEffectsFlow: StateFlow<Set<UIEffect>> = _uiEffects

    /**
     * Set by getFilterGroups and getFiltersForGroup and read by buildFilterKey, so apply, remove
     * and clear calls go to whichever screen was loaded last.
     */
    @set:OpenForTesting
    var activeScreen: FilterScreen = FilterScreen.LISTING

    /**
     * Removes only a leading prefix, so "filter_enum_price" gives "price", and an id without the
     * prefix comes back unchanged.
     */
    private fun getEventName(filterId: String) = filterId.removePrefix("filter_enum_")

    val activeCategoryId: Int
        get() = searchSession.categoryId

    /**
     * Runs in a coroutine and discards the use case's return value; any exception is caught and
     * dropped, so a failed refresh leaves no trace in this class.
     */
    private fun updateSearchCounters() {
        viewModelScope.launch {
            runCatching {
                getSearchCountersUseCase(searchSession.categoryId.toString())
            }
        }
    }

    val countersFlow: SharedFlow<UICounters>
        get() = searchSession.countersFlow

    /**
     * Sets the screen at once but fills the flow asynchronously: Loading first, then Success, or
     * Failure for both a Result.Error and a thrown exception.
     */
    private fun getFilterGroups(filterScreen: FilterScreen, loadValues: Boolean) {
        activeScreen = filterScreen
        viewModelScope.launch {
            _groups.emit(AsyncValue.Loading)
            runCatching {
                getFiltersAndUIEffectsUseCase(buildFilterKey(), loadValues)
            }.onSuccess { result ->
                when (result) {
                    is Result.Error -> _groups.emit(AsyncValue.Failure)
                    is Result.Success -> _groups.emit(AsyncValue.Success(result.data))
                }
            }.onFailure {
                _groups.emit(AsyncValue.Failure)
            }
        }
    }

    fun updateFilterGroupsCounters() = searchSession.getFilterGroupCounters()

    /**
     * Unlike the group and category loads, this runs on the caller's thread with no coroutine, so
     * _filters changes before the method returns.
     */
    private fun getFiltersForGroup(groupId: String, screen: FilterScreen) {
        activeScreen = screen
        runCatching {
            getFiltersForGroupUseCase(groupId)
        }.onSuccess { result ->
            _filters.value = when (result) {
                is Result.Error -> AsyncValue.Failure
                is Result.Success -> AsyncValue.Success(result.data)
            }
        }.onFailure {
            _filters.value = AsyncValue.Failure
        }
    }

    private fun applyFilter(filter: Filter, filterValue: FilterValue) {
        // The use case's return value replaces the whole effect set rather than being merged with
        // the previous one.
        _uiEffects.value = applyFilterUseCase(
            buildFilterKey(),
            filter,
            filterValue,
        )

        // A filter with id "filter_enum_price" is tracked as "price_valid"; the start and end
        // events below use the same name with other suffixes.
        eventTracker.track(FilterEvents.FilterValid(getEventName(filter.id) + "_valid"), eventParams)

        updateSearchCounters()
    }

    /**
     * Applies the value under the fixed location id instead of a Filter and sends no tracking
     * event.
     */
    private fun applyLocationValue(filterValue: LocationFilterValue) {
        _uiEffects.value = applyFilterUseCase(
            buildFilterKey(),
            LOCATION_FILTER_ID,
            filterValue,
        )
        updateSearchCounters()
    }

    /**
     * Built fresh on each call, so it picks up the current category and screen.
     */
    private fun buildFilterKey(): FiltersKey = FiltersKey(activeCategoryId, activeScreen)

    fun onUserIntent(intent: SearchIntents) {
        when (intent) {
            is SearchIntents.GetFilterGroups -> getFilterGroups(intent.screen, intent.loadValues)
            is SearchIntents.ChangeCategory -> changeCategory(intent)
            is SearchIntents.ClickFilter -> clickFilter(intent.filter)
            is SearchIntents.ClearFilter -> clearFilter(intent.filter)
            is SearchIntents.SelectValue -> applyFilter(intent.filter, intent.value)
            // Object intents carry no data and are matched by equality, without is.
            SearchIntents.GetCategories -> getCategories()
            is SearchIntents.GetFilters -> getFiltersForGroup(intent.groupId, intent.screen)
            is SearchIntents.ClearFilterForGroup -> clearFiltersForGroup(intent.groupId)
            is SearchIntents.SelectLocation -> applyLocationValue(intent.filterValue)
            SearchIntents.ClearFilters -> clearFilters()
            SearchIntents.GetCounters -> updateSearchCounters()
        }
    }

    private fun clickFilter(filter: Filter) {
        eventTracker.track(FilterEvents.FilterStart(getEventName(filter.id) + "_start"), eventParams)
    }

    /**
     * Recomputed on every read, so events carry the category active at the moment of tracking,
     * with the source fixed to "home".
     */
    val eventParams: FiltersCommonTrackingParams
        get() = FiltersCommonTrackingParams(activeCategoryId.toString(), "home")

    private fun changeCategory(intent: SearchIntents.ChangeCategory) {
        // Set first so that clearSession, the group load's key and the tracking parameters all use
        // the new category.
        searchSession.categoryId = intent.id
        clearSession()
        getFilterGroups(intent.screen, intent.loadValues)
        eventTracker.track(FilterEvents.HomeCategoryClick, eventParams)
    }

    private fun clearFilter(filter: Filter) {
        _uiEffects.value = removeFilterUseCase(
            buildFilterKey(),
            filter.id,
        )
        eventTracker.track(FilterEvents.FilterEnd(getEventName(filter.id) + "_end"), eventParams)
        updateSearchCounters()
    }

    private fun clearFilters() {
        _uiEffects.value = clearFiltersUseCase(
            buildFilterKey(),
        )
        eventTracker.track(FilterEvents.DialogFiltersClear, eventParams)
        updateSearchCounters()
    }

    /**
     * Unlike clearFilters, this sends no tracking event and does not refresh the counters.
     */
    private fun clearFiltersForGroup(groupId: String) {
        _uiEffects.value = clearFiltersForGroupUseCase(
            buildFilterKey(),
            groupId
        )
    }

    private fun getCategories() {
        // The flow stays Loading until this coroutine ends; Result.Error and thrown exceptions
        // both become Failure.
        viewModelScope.launch {
            runCatching {
                categoriesRepo.getAll()
            }.onSuccess { result ->
                when (result) {
                    is Result.Error -> _categories.value = AsyncValue.Failure
                    is Result.Success -> _categories.value = AsyncValue.Success(result.data)
                }
            }.onFailure {
                _categories.value = AsyncValue.Failure
            }
        }
    }

    /**
     * Clears the session and then starts a counter refresh, returning whatever clear returns.
     */
    private fun clearSession() = searchSession.clear().also { updateSearchCounters() }

    companion object {
        /**
         * Stands in for a Filter id when a location value is applied.
         */
        const val LOCATION_FILTER_ID = "location"
    }
}
