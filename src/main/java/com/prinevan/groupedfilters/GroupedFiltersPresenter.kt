/*
 * Presents a screen of grouped search filters. For each id in filtersIds it loads the filter and
 * its values, builds a widget through widgetFactory and adds it to the view. Selecting or clearing
 * a value updates the search session through applyValueToFilter or clearAppliedFilter, rebuilds
 * the dependent child widgets and refreshes the total ads count. Repository work runs on
 * Dispatchers.Default, and every view change hops to Main through updateGroupedFiltersView.
 * filtersWidgets is shared state that tracks only child widgets, so removeChildFilters can find
 * them again by view tag.
 */
package com.prinevan.groupedfilters

import androidx.fragment.app.FragmentActivity
import com.belvibex.domain.actions.search.ApplyValueToFilter
import com.belvibex.domain.actions.search.ClearAppliedFilter
import com.belvibex.domain.infrastructure.search.FiltersRepository
import com.belvibex.domain.infrastructure.search.SearchSessionRepository
import com.belvibex.domain.infrastructure.search.ValuesRepository
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.Value
import com.belvibex.infrastructure.net.infraExceptionHandler
import com.daltatix.anticorruption.SearchTracking
import com.daltatix.anticorruption.filters.SearchForTotalsWithLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupedFiltersPresenter(
    private val view: GroupedFiltersView,
    private val activity: FragmentActivity,
    private val categoryId: String,
    private val scope: CoroutineScope,
    private val filtersIds: List<String>,
    private val filters: FiltersRepository,
    private val values: ValuesRepository,
    private val applyValueToFilter: ApplyValueToFilter,
    private val clearAppliedFilter: ClearAppliedFilter,
    private val searchForTotalsWithLocation: SearchForTotalsWithLocation,
    private val searchSession: SearchSessionRepository,
    private val widgetFactory: WidgetFactory,
    private val searchTracking: SearchTracking
) : GroupedSearchPresenter {

    override var isInitialLoading = false

    /**
     * On an infrastructure failure this shows an error whose retry action calls loadFilters again,
     * so the whole screen reloads from scratch.
     */
    private val retryLoadFilters = infraExceptionHandler {
        handleExceptionOnMainScope {
            view.showError { loadFilters() }
        }
    }
    /**
     * Softer handler: a failure only restores the content view, so the screen is not left stuck in
     * its loading state.
     */
    private val warningExceptionHandler = infraExceptionHandler {
        handleExceptionOnMainScope {
            view.showContent()
        }
    }

    private val appliedGroupedFiltersInSession =
        mutableMapOf<Filter, List<Value>>()
    /**
     * Holds only child widgets added in loadFilterValue. Top-level widgets from loadGroupedFilters
     * are never put here.
     */
    private val filtersWidgets: MutableList<FilterView> = mutableListOf()

    override fun restoreSession() {}

    override fun loadFilters() {
        scope.launch(
            retryLoadFilters + Dispatchers.Main
        ) {
            view.showLoading()
            // Clearing first means a reload or retry rebuilds the widgets instead of appending
            // duplicates.
            view.clearWidgets()
            withContext(Dispatchers.Default) { loadGroupedFilters() }
            view.showContent()

            // This launches its own coroutine, so the count request is not awaited before
            // loadFilters finishes.
            updateTotalAdsNumber()
        }
    }

    override fun applyGroupedFilters() {
        scope.launch(
            warningExceptionHandler
        ) {
            filtersWidgets.clear()
        }
    }

    override fun onAllFilterCleared() {
        scope.launch(
            warningExceptionHandler
        ) {
            // Clears every grouped filter in the session, then loadFilters rebuilds all widgets
            // with no selection.
            filtersIds.forEach { id ->
                clearAppliedFilter(categoryId, id)
            }
            view.clearWidgets()
            loadFilters()
        }
    }

    /**
     * This block loads all filter & filter values for a given grouped filter.
     *
     * It relies on `filtersIds` list to determine which filter and filter values
     * to load.
     */
    private suspend fun loadGroupedFilters() {
        // The map fetches every filter and its values before any widget is added. If any fetch
        // throws, no widget appears and the retry error is shown instead.
        filtersIds.map {
            filters.find(categoryId, it) to values.find(categoryId, it)
        }.forEach { (filter, filterValues) ->
            updateGroupedFiltersView {
                view.addWidget(
                    buildWidget(
                        filter = filter,
                        values = filterValues
                    )
                )
            }
        }
    }

    /**
     * Method handlers for [FilterView.onValueCleared]
     */
    internal fun onFilterCleared(filter: Filter) {
        scope.launch(
            warningExceptionHandler
        ) {
            // Reads the currently applied serialized values before clearing them. It sends an
            // empty string when the filter was not applied.
            searchTracking.trackClearFilterClear(
                filter,
                searchSession.findCurrent(categoryId).findAppliedFilters().find {
                    it.filterId == filter.id
                }?.serializedValues ?: "",
                "home"
            )

            // isChild false below keeps this filter's own widget and removes only its descendants.
            clearAppliedFilter(categoryId, filter.id)

            // Remove all child filters if there are any
            removeChildFilters(filter.id, false)

            updateTotalAdsNumber()
        }
    }

    /**
     *  Handler for [FilterView.onValueSelected]
     */
    private fun onValueSelected(filter: Filter, selectedValue: List<Value>) {
        scope.launch(
            retryLoadFilters
        ) {
            // The session update, the child reload and the count request all start on Default, and
            // view changes hop to Main inside them.
            withContext(Dispatchers.Default) {
                applyValueToFilter(
                    categoryId,
                    filter.id,
                    selectedValue
                )

                loadFilterValue(filter, selectedValue)

                updateTotalAdsNumber()
            }
        }
    }

    /**
     * Check for any child filters modified by the parent "grouped" filter.
     */
    private suspend fun loadFilterValue(filter: Filter, selectedValue: List<Value>) {
        // Old child widgets are removed first, so changing the parent value replaces its children
        // instead of stacking new ones under old ones.
        withContext(Dispatchers.Main) { removeChildFilters(filter.id, false) }
        filters
            .findChildren(categoryId, filter.id)
            .filter { selectedValue.size == 1 }
            .map {
                // Child values depend on the parent's chosen value. The size check above passes
                // only one selected value, so selecting zero or two values builds no child
                // widgets.
                it to values.find(categoryId, it.id, filter.id, selectedValue.first())
            }
            .filter { (_, values) ->
                values.isNotEmpty()
            }.map { (childFilter, values) ->
                buildWidget(
                    filter = childFilter,
                    values = values,
                    loadFilterSelectedValues(childFilter.id)
                )
            }.forEach { childFilterWidget ->
                updateGroupedFiltersView {
                    // Tracking the widget here lets removeChildFilters remove it later by matching
                    // its tag.
                    filtersWidgets.add(childFilterWidget)
                    view.addWidget(childFilterWidget)
                }
            }

        updateTotalAdsNumber()
    }

    /**
     * Updates already rendered parent and children filters view with active filters
     * Saved session.
     */
    private suspend fun loadGroupedFilterValues() {
        val widgetInView = mutableListOf<FilterView>().apply { addAll(filtersWidgets) }
        val sessionCopy = searchSession.findCurrent(categoryId).copy()

        widgetInView.forEach { view ->
            val sessionFilter = sessionCopy.findAppliedFilters().filter {
                view.view.tag == it.filterId
            }

            sessionFilter.forEach { appliedFilter ->
                val filter = filters.find(categoryId, appliedFilter.filterId)
                val values = values.find(categoryId, filter.id)
                updateGroupedFiltersView {
                    appliedGroupedFiltersInSession[filter] = appliedFilter.values
                    view.setSelectedValues(values, appliedFilter.values)
                }

                loadFilterValue(filter, appliedFilter.values)
            }
        }
    }

    /**
     * Returns the values applied to filterId in the current session, or an empty list when that
     * filter is not applied.
     */
    private suspend fun loadFilterSelectedValues(filterId: String) : List<Value> {
        val session = searchSession.findCurrent(categoryId)

        return session.findAppliedFilters().find { it.filterId == filterId }?.values ?: listOf()
    }

    /**
     * Build [FilterView] widget with selected value if necessary.
     */
    private fun buildWidget(
        filter: Filter,
        values: List<Value>,
        selectedValue: List<Value> = listOf()
    ) = widgetFactory.build(
        activity = activity,
        filter = filter,
        filterValues = values,
        selectedValue = selectedValue,
        onValueSelected = { f, v -> onValueSelected(f, v) },
        onValueCleared = { f -> onFilterCleared(f) }
    )

    /**
     * Removes child filters recursively
     */
    private suspend fun removeChildFilters(filter: String, isChild: Boolean) {
        // Only descendants are removed from the view and from filtersWidgets, each matched by view
        // tag equal to the filter id. For parent A with child B and grandchild C,
        // removeChildFilters(A, false) removes B, then C.
        if (isChild) {
            view.removeFilter(filter)
            filtersWidgets.removeAll { it.view.tag == filter }
        }
        // Recursing through findChildren reaches every depth of the hierarchy.
        filters.findChildren(categoryId, filter).forEach { f -> removeChildFilters(f.id, true) }
    }

    /**
     * Update the number of ads based on applied filters.
     */
    private suspend fun updateTotalAdsNumber() = scope.launch(warningExceptionHandler) {
        // The launch returns a Job and does not suspend. Under warningExceptionHandler, a failed
        // total only restores the content view. The total is computed on Default and then set on
        // Main.
        withContext(Dispatchers.Default) {
            val total = searchForTotalsWithLocation(categoryId)
            updateGroupedFiltersView {
                view.setTotalAdsNumber(total)
            }
        }
    }

    /**
     * Runs the given exception handler on a new main scope.
     */
    private fun handleExceptionOnMainScope(handleException: () -> Unit) = MainScope().launch {
        // Each call uses a fresh MainScope, so the handler's view calls run on the main thread
        // whatever thread reports the exception.
        handleException()
    }

    private suspend fun updateGroupedFiltersView(onUiCall: () -> Unit) {
        // Callers often run on Default, so every view mutation passes through here to run on the
        // main thread.
        withContext(Dispatchers.Main) {
            onUiCall()
        }
    }
}
