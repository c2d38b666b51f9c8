/*
 * Drives an advanced-search filter screen for one category. It reads filter definitions and values
 * from the repositories, builds FilterView widgets through WidgetFactory and pushes them to the
 * view on the main dispatcher. loadFilters is the entry point: it clears the view and the shared
 * filtersWidgets list, adds relevant, advanced and grouped widgets in that order, then replays the
 * filters already applied in the search session so the widgets show their selections. Widget
 * callbacks send choices to onValueSelected, which applies the value and inserts dependent child
 * widgets, or to onFilterCleared, which clears the filter and removes its descendants; both paths
 * then recompute the result total.
 */
package com.prinevan

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belvibex.domain.actions.search.ApplyValueToFilter
import com.belvibex.domain.actions.search.ClearAllAppliedFilter
import com.belvibex.domain.actions.search.ClearAppliedFilter
import com.belvibex.domain.actions.search.SearchAffectedFilters
import com.belvibex.domain.infrastructure.search.FiltersRepository
import com.belvibex.domain.infrastructure.search.SearchSessionRepository
import com.belvibex.domain.infrastructure.search.ValuesRepository
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.GroupedFilter
import com.belvibex.domain.model.search.InputType
import com.belvibex.domain.model.search.Value
import com.belvibex.infrastructure.net.infraExceptionHandler
import com.belvibex.verticals.base.data.location.LocationResult
import com.daltatix.anticorruption.SearchTracking
import com.daltatix.anticorruption.filters.SearchForTotalsWithLocation
import com.daltatix.anticorruption.location.LocationData
import com.daltatix.anticorruption.location.LocationLegacyService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Presenter for one categoryId. Coroutines start in the injected scope, repository and action
 * calls run under Dispatchers.Default, and most view mutations are routed through
 * updateAdvancedFiltersView onto Dispatchers.Main.
 */
class AdvancedSearchPresenter constructor(
    private val view: AdvancedSearchFiltersView,
    private val activity: FragmentActivity,
    private val fragment: Fragment,
    private val categoryId: String,
    private val scope: CoroutineScope,
    private val filters: FiltersRepository,
    private val values: ValuesRepository,
    private val applyValueToFilter: ApplyValueToFilter,
    private val clearAppliedFilter: ClearAppliedFilter,
    private val clearAllAppliedFilters: ClearAllAppliedFilter,
    private val searchForTotalsWithLocation: SearchForTotalsWithLocation,
    private val searchForAffectedFilters: SearchAffectedFilters,
    private val searchSession: SearchSessionRepository,
    private val widgetFactory: WidgetFactory,
    private val locationLegacy: LocationLegacyService,
    private val searchTracking: SearchTracking,
) : AdvancedSearchPresenterContract {

    override fun restoreSearchSession() {}

    /**
     * Written with the category's location data each time loadFilterValues runs.
     */
    private var initialLocation: LocationData? = null

    /**
     * When infraExceptionHandler invokes this block, the error view is shown from a main-scope
     * coroutine, and its retry action reruns the whole loadFilters; loadFilters,
     * onValueSelectedWidget and onLocationValueSelected all use it.
     */
    private val retryLoadFilters = infraExceptionHandler {
        handleExceptionOnMainScope {
            view.showError { loadFilters() }
        }
    }

    /**
     * Used only by updateTotalAdsNumber, so a failed total count shows a warning rather than the
     * error screen with retry.
     */
    private val warningExceptionHandler = infraExceptionHandler {
        handleExceptionOnMainScope {
            view.showWarning()
        }
    }

    /**
     * Widgets built during the current load, in build order; cleared at the start of loadFilters
     * and searched by view tag or id when session values are replayed.
     */
    private val filtersWidgets = mutableListOf<FilterView>()

    /**
     * Both callbacks passed for grouped widgets do nothing, unlike buildWidget, which wires them
     * to this presenter.
     */
    private fun buildGroupedFilter(groupedFilter: GroupedFilter, appliedChildrenCount: Int): FilterView {
        return widgetFactory.buildGroupedFilter(
            activity,
            categoryId,
            groupedFilter,
            appliedChildrenCount,
            { _, _ -> },
            {},
        )
    }

    /**
     * Wires the widget's select and clear callbacks to onValueSelectedWidget and onFilterCleared;
     * selectedValue stays empty for freshly loaded widgets.
     */
    private fun buildWidget(
        filter: Filter,
        values: List<Value>,
        selectedValue: List<Value> = emptyList(),
    ): FilterView {
        return widgetFactory.build(
            activity,
            filter,
            values,
            selectedValue,
            ::onValueSelectedWidget,
            ::onFilterCleared,
        )
    }

    private fun clearLocation() {
        locationLegacy.clearLocation(categoryId)
    }

    /**
     * Counts applied filters that are children of the group and carry a non-blank value. Example:
     * children a, b and c, with the session holding a with a real value, b with only blank values,
     * and d: the count is 1.
     */
    private suspend fun countAppliedChildren(
        categoryId: String,
        groupedFilter: GroupedFilter,
    ): Int {
        return searchSession.findCurrent(categoryId)
            .findAppliedFilters()
            .filter { appliedFilter ->
                appliedFilter.filterId in groupedFilter.children &&
                    !isValueEmpty(appliedFilter.values)
            }.count()
    }

    /**
     * Returns only direct child ids; removeChildFilters walks the deeper levels.
     */
    private suspend fun findFiltersToRemove(filter: String) = filters.findChildren(categoryId, filter).map { it.id }

    /**
     * Each call creates its own MainScope, so the handler body runs on the main thread apart from
     * the failing coroutine.
     */
    private fun handleExceptionOnMainScope(handleException: () -> Unit) = MainScope().launch {
        handleException()
    }

    /**
     * A value is blank when searchKey, key and name are all empty; because all() is true on an
     * empty list, an applied filter with no values also counts as empty.
     */
    private fun isValueEmpty(values: List<Value>) = values.all { it.searchKey.isEmpty() && it.key.isEmpty() && it.name.isEmpty() }

    /**
     * Replays the session on a copy of filtersWidgets. A "location" entry reruns location loading
     * with the stored result; any other entry finds the widget whose view tag equals its filter
     * id, replaces it with a rebuilt widget, and reruns onValueSelected so dependent child widgets
     * reappear.
     */
    private suspend fun loadAdvancedFilterValues() {
        val widgets = arrayListOf<FilterView>().apply { addAll(filtersWidgets) }
        searchSession.findCurrent(categoryId).copy().run {
            findAppliedFilters().forEach { filter ->
                when (filter.filterId) {
                    "location" -> loadLocationFilter(locationLegacy.findLocationResult(categoryId))
                    else -> {
                        widgets.forEach { filterView ->
                            if (filterView.view.tag == filter.filterId) {
                                val filterValues = filters.find(categoryId, filter.filterId)
                                val selectedValue = values.find(categoryId, filterValues.id)
                                updateAdvancedFiltersView {
                                    view.updateFilter(filterView.id, buildWidget(filterValues, selectedValue, filter.values))
                                }
                                onValueSelected(filterValues, filter.values)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each advanced filter gets a widget with its values and no selection; every widget is
     * recorded in filtersWidgets before any is added to the view.
     */
    private suspend fun loadAdvancedFilters() {
        filters.findAdvanced(categoryId).map { filter ->
            filter to values.find(categoryId, filter.id)
        }.map { (filter, values) ->
            buildWidget(filter, values).also { filtersWidgets.add(it) }
        }.forEach { filterView ->
            updateAdvancedFiltersView {
                view.addFiltersToView(filterView)
            }
        }
    }

    /**
     * Applied values of one filter taken from a copy of the session, or an empty list when that
     * filter is not applied.
     */
    private suspend fun loadChildrenSelectedValues(filterId: String) =
        searchSession.findCurrent(categoryId).copy().let { session ->
            session.findAppliedFilters().find { it.filterId == filterId }?.values.orEmpty()
        }

    /**
     * Distance depends on the location's city. Without a cityId, an applied distance filter is
     * cleared; with one, the distance widgets are loaded beneath filterId.
     */
    private suspend fun loadDistanceFilter(locationResult: LocationResult, filterId: String, selectedValue: List<Value>) {
        searchSession.findCurrent(categoryId).copy().let { session ->
            val appliedFilter = session.findAppliedFilters().findLast { it.filterId == "distance" }
            val distanceFilter = filters.find(categoryId, "distance")
            when (locationResult.cityId) {
                null -> {
                    // isChild is true, so removeChildFilters also removes the distance widget
                    // itself, not only its descendants.
                    appliedFilter?.let { onFilterCleared(distanceFilter, true) }
                }
                else -> loadDistanceValue(filterId, selectedValue)
            }
        }
    }

    /**
     * For each child of filterId, values are looked up only when exactly one value is selected;
     * children that end up with no values are dropped. Each remaining child is preselected from
     * the session, tracked, passed through onValueSelected, and then added to the view under
     * filterId.
     */
    private suspend fun loadDistanceValue(filterId: String, selectedValue: List<Value>) {
        val childrenFilters = filters.findChildren(categoryId, filterId).map { filter ->
            filter to if (selectedValue.size == 1) {
                values.find(categoryId, filter.id, filterId, selectedValue.first())
            } else {
                emptyList()
            }
        }.filter { (_, values) -> values.isNotEmpty() }.map { (filter, filterValues) ->
            val childrenSelectedValue = loadChildrenSelectedValues(filter.id).ifEmpty {
                // With no applied value for this child, the fixed value parsed here is applied to
                // the "distance" filter and becomes the widget's selection.
                listOf(Value.fromString(":5:5")).also {
                    applyValueToFilter(categoryId, "distance", it)
                }
            }
            val filterView = buildWidget(filter, filterValues, childrenSelectedValue)
            filters
                .findAdvanced(categoryId)
                .findLast { it.id == filter.id }
                ?.let { advancedFilter ->
                    searchTracking.trackChosenFilterClick(
                        advancedFilter, selectedValue.toString(),
                        "advanced_search"
                    )
                }
            onValueSelected(filter, childrenSelectedValue)
            filterView
        }

        childrenFilters.forEach { filterView ->
            updateAdvancedFiltersView { view.addFiltersToView(filterView, filterId) }
        }
    }

    /**
     * Advanced values are replayed before grouped counts are recomputed, so the counts are taken
     * after the replay has re-applied the session's values.
     */
    private suspend fun loadFilterValues() {
        initialLocation = locationLegacy.findLocationData(categoryId)
        loadAdvancedFilterValues()
        loadGroupedFilterValues()
    }

    /**
     * For each grouped filter, the widget with the same id keeps its place while its view is
     * swapped for one built with the current applied-children count; the looked-up values go
     * unused.
     */
    private suspend fun loadGroupedFilterValues() =
        filters.findGrouped(categoryId).map { filter ->
            filter to values.find(categoryId, filter.id)
        }.map { (filter, _) ->
            filtersWidgets.forEach { filterView ->
                if (filterView.id == filter.id) {
                    val appliedChildrenCount = countAppliedChildren(
                        categoryId,
                        filter,
                    )
                    updateViewWithFilter(filterView, buildGroupedFilter(filter, appliedChildrenCount))
                }
            }
        }

    /**
     * Grouped widgets are built with their current applied-children count and appended after the
     * advanced ones.
     */
    private suspend fun loadGroupedFilters() {
        filters.findGrouped(categoryId).map { filter ->
            filter to values.find(categoryId, filter.id)
        }.map { (filter, _) ->
            val appliedChildrenCount = countAppliedChildren(
                categoryId,
                filter,
            )
            buildGroupedFilter(filter, appliedChildrenCount).also { filtersWidgets.add(it) }
        }.forEach { filterView ->
            updateAdvancedFiltersView {
                view.addFiltersToView(filterView)
            }
        }
    }

    /**
     * Without a name nothing is saved or applied. Otherwise the location result is saved, a fixed
     * value is applied to "location", the location row is updated and the distance children are
     * handled.
     */
    private suspend fun loadLocationFilter(locationResult: LocationResult) {
        val selectedName = locationResult.name ?: return
        locationLegacy.saveLocation(categoryId, locationResult)
        val locationValue = listOf(Value.fromString("dummy_location_id::dummy_location_key"))

        loadRegionOrCityFilter("location", locationValue, selectedName)
        loadDistanceFilter(locationResult, "location", locationValue)
    }

    /**
     * The click is tracked only when filterId is among the advanced filters, since findLast yields
     * null otherwise; the view update runs after the value is applied.
     */
    private suspend fun loadRegionOrCityFilter(
        filterId: String,
        selectedValue: List<Value>,
        selectedName: String,
    ) {
        applyValueToFilter(categoryId, filterId, selectedValue)
        filters.findAdvanced(categoryId)
            .findLast { it.id == filterId }
            ?.let { filter ->
                searchTracking.trackChosenFilterClick(
                    filter, selectedValue.toString(),
                    "advanced_search"
                )
            }
        updateAdvancedFiltersView {
            view.updateFiltersViewByLocation(selectedName, filterId)
        }
    }

    /**
     * Runs first in loadFilters, so relevant widgets head both filtersWidgets and the view.
     */
    private suspend fun loadRelevantFilters() {
        filters.findRelevant(categoryId).map { filter ->
            filter to values.find(categoryId, filter.id)
        }.map { (filter, values) ->
            buildWidget(filter, values).also { filtersWidgets.add(it) }
        }.forEach { filterView ->
            updateAdvancedFiltersView {
                view.addFiltersToView(filterView)
            }
        }
    }

    /**
     * The serialized value is read before clearAppliedFilter so tracking receives what is being
     * cleared, or an empty string when nothing was applied; descendants are removed next, and the
     * total is recomputed last.
     */
    private fun onFilterCleared(filter: Filter, isChild: Boolean = false) =
        scope.launch {
            val serialized = searchSession.findCurrent(categoryId).findAppliedFilters()
                .find { it.filterId == filter.id }?.serializedValues ?: ""
            searchTracking.trackClearFilterClear(
                filter,
                serialized,
                "advanced_search",
            )
            clearAppliedFilter(categoryId, filter.id)
            removeChildFilters(filter.id, isChild)
            if (filter.id == "location")
                updateAdvancedFiltersView {
                    view.clearLocationFilter()
                }
            updateTotalAdsNumber()
        }

    /**
     * A Location input opens the location screen instead of applying a value. Otherwise the value
     * is applied, and with exactly one value whose searchKey is non-empty, each affected pair
     * yields a child widget, preselected from the session, inserted under the updated filter's id.
     */
    private suspend fun onValueSelected(filter: Filter, selectedValue: List<Value>) {
        if (filter.inputType == InputType.Location) {
            updateAdvancedFiltersView {
                (fragment as AdvancedSearchFragment).openLocationScreen()
            }
            return
        }
        applyValueToFilter(categoryId, filter.id, selectedValue)
        // Selecting two values, or one with an empty searchKey, applies them without looking up
        // affected child filters.
        if (selectedValue.size == 1 && selectedValue.first().searchKey.length > 0) {
            searchForAffectedFilters.findAffectedFilters(categoryId, filter, selectedValue).forEach { (affectedFilters, childFilterValues) ->
                val (childFilter, updatedFilter) = affectedFilters
                val selectedChildrenValues = loadChildrenSelectedValues(childFilter.id)
                val childrenView = buildWidget(childFilter, childFilterValues, selectedChildrenValues)
                updateAdvancedFiltersView {
                    view.addFiltersToView(childrenView, updatedFilter.id)
                }
            }
        }
    }

    /**
     * Widget callback: the apply step is skipped when the session already holds this selection,
     * but the total is refreshed either way.
     */
    private fun onValueSelectedWidget(filter: Filter, selectedValue: List<Value>) =
        scope.launch(retryLoadFilters) {
            withContext(Dispatchers.Default) {
                if (valueIsNotAppliedInSession(filter, selectedValue)) {
                    onValueSelected(filter, selectedValue)
                }
            }
            updateTotalAdsNumber()
        }

    /**
     * Removes widgets level by level. With isChild true the filter's own widget goes too; with
     * false only its descendants do. Example: a has children b and c, and b has d; the list [b, c]
     * becomes [d] after one pass and is empty after the next, so the loop ends once findChildren
     * returns nothing on every branch.
     */
    private suspend fun removeChildFilters(filter: String, isChild: Boolean) {
        val filtersToRemove = arrayListOf<String>()
        if (isChild) updateAdvancedFiltersView { view.removeFilter(filter) }

        filtersToRemove.addAll(findFiltersToRemove(filter))

        while (filtersToRemove.isNotEmpty()) {
            // Walk a snapshot, the list itself grows and shrinks while descending the child tree
            filtersToRemove.toMutableList().forEach { item ->
                updateAdvancedFiltersView { view.removeFilter(item) }
                filtersToRemove.addAll(findFiltersToRemove(item))
                filtersToRemove.remove(item)
            }
        }
    }

    /**
     * Suspends until the block has run on Main, so view changes happen in the order callers issue
     * them.
     */
    private suspend fun updateAdvancedFiltersView(onUiCall: () -> Unit) {
        withContext(Dispatchers.Main) {
            onUiCall()
        }
    }

    /**
     * Launches a separate coroutine with the warning handler and returns its Job without waiting,
     * so callers never wait for the count.
     */
    private suspend fun updateTotalAdsNumber() =
        scope.launch(warningExceptionHandler) {
            withContext(Dispatchers.Default) {
                val total = searchForTotalsWithLocation(categoryId)
                updateAdvancedFiltersView {
                    view.updateTotal(total)
                }
            }
        }

    /**
     * The new FilterView keeps the old widget's id and is marked GROUPED, so later lookups by id
     * still match after the swap.
     */
    private suspend fun updateViewWithFilter(
        filterView: FilterView,
        updatedView: FilterView,
    ) {
        updateAdvancedFiltersView {
            view.updateFilter(
                filterView.id,
                FilterView(updatedView.view, filterView.id, FilterSectionType.GROUPED),
            )
        }
    }

    /**
     * Example: the session stores [x, y] and the selection is [y, x]; reversed, the stored list
     * equals the selection, so the result is false and nothing is re-applied.
     */
    private suspend fun valueIsNotAppliedInSession(
        filter: Filter,
        selectedValue: List<Value>,
    ) =
        searchSession.findCurrent(categoryId).copy().let { session ->
            val appliedValues = session.findAppliedFilters().find { it.filterId == filter.id }?.values?.reversed()
            // True when the filter has no applied entry in the session, or its applied values differ
            // from the selection once the stored list is reversed. A Location input is never
            // re-applied here.
            appliedValues != selectedValue &&
                filter.inputType != InputType.Location
        }

    /**
     * Clears every applied filter and the saved location before reloading; loadFilters launches
     * its own coroutine, so the reload runs on its own.
     */
    override fun clearAllFilters() {
        scope.launch {
            withContext(Dispatchers.Default) {
                clearAllAppliedFilters(categoryId)
                clearLocation()
                loadFilters()
            }
        }
    }

    /**
     * filtersWidgets is emptied before rebuilding so that widgets from a previous load are not
     * matched during the replay of session values.
     */
    override fun loadFilters() {
        scope.launch(retryLoadFilters) {
            view.showLoading()
            view.clearWidgets()
            withContext(Dispatchers.Default) {
                filtersWidgets.clear()
                loadRelevantFilters()
                loadAdvancedFilters()
                loadGroupedFilters()
                loadFilterValues()
            }
            view.showContent()
            updateTotalAdsNumber()
        }
    }

    /**
     * Receives the location chosen on the location screen, applies it along with its distance
     * children, and then recomputes the total.
     */
    override fun onLocationValueSelected(locationResult: LocationResult) {
        scope.launch(retryLoadFilters) {
            withContext(Dispatchers.Default) {
                loadLocationFilter(locationResult)
                updateTotalAdsNumber()
            }
        }
    }

    override suspend fun applyAdvancedFilters() { }
}
