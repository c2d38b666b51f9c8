/*
 * Drives a category's search filter screen and keeps the view in step with the current search
 * session. loadFilters prunes other sessions and builds one widget per relevant filter off the
 * main thread, then shows the content and the ads total. Widget callbacks route selections to
 * onValueSelectedWidget and clears to onFilterCleared. These update the session, remove descendant
 * filters from the view, rebuild affected filters and recount. All view calls go through
 * updateHomeFiltersView on Main. Failures surface as an error or a warning through the two
 * exception handlers.
 */
package com.daltatix.filters

import com.belvibex.domain.actions.search.ApplyValueToFilter
import com.belvibex.domain.actions.search.ClearAppliedFilter
import com.belvibex.domain.actions.search.SearchAffectedFilters
import com.belvibex.domain.infrastructure.search.FiltersRepository
import com.belvibex.domain.infrastructure.search.SearchSessionRepository
import com.belvibex.domain.infrastructure.search.ValuesRepository
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.Value
import com.belvibex.infrastructure.net.infraExceptionHandler
import com.daltatix.anticorruption.SearchTracking
import com.daltatix.anticorruption.filters.SearchForTotalsWithLocation
import com.daltatix.anticorruption.filters.WidgetFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchPresenterNexus(
    private val view: SearchView,
    private val categoryId: String,
    private val scope: CoroutineScope,
    private val filters: FiltersRepository,
    private val values: ValuesRepository,
    private val applyValueToFilter: ApplyValueToFilter,
    private val clearAppliedFilter: ClearAppliedFilter,
    private val searchForAffectedFilters: SearchAffectedFilters,
    private val searchForTotalsWithLocation: SearchForTotalsWithLocation,
    private val searchSessions: SearchSessionRepository,
    private val widgetFactory: WidgetFactory,
    private val searchTracking: SearchTracking
) : SearchPresenter {

    /**
     * Used for loading and selection coroutines, so failures there call view.showError, which runs
     * on a MainScope.
     */
    private val retryLoadFilters =
        infraExceptionHandler { handleExceptionOnMainScope { view.showError() } }

    /**
     * Used for clearing and counting, so failures there only call view.showWarning.
     */
    private val warningExceptionHandler =
        infraExceptionHandler { handleExceptionOnMainScope { view.showWarning() } }

    /**
     * Filled by loadRelevantFilters; reloadFiltersOnDefaultScope matches these widgets to applied
     * filters by view tag.
     */
    private val filtersWidgets = mutableListOf<FilterView>()

    /**
     * Stays true until the first load has shown content.
     */
    override var isInitialLoading = true

    override fun loadFilters() {
        scope.launch(retryLoadFilters) {
            view.showLoading()
            view.clearWidgets()

            // Session pruning runs before widget building, so lookups see only this category's
            // session.
            withContext(Dispatchers.Default) {
                manageOtherSessions()
                loadRelevantFilters()
            }

            view.showContent()
            isInitialLoading = false

            // Counting launches its own coroutine with the warning handler, so a failed count does
            // not replace the content with an error.
            updateTotalAdsNumber()
        }
    }

    /**
     * Each relevant filter costs one values lookup; all widgets are built and stored before any is
     * added to the view on Main.
     */
    private suspend fun loadRelevantFilters() {
        val relevantFilters = filters.findRelevant(categoryId)
            .map { it to values.find(categoryId, it.id) }
            .map { buildWidget(it.first, it.second).also { widget -> filtersWidgets.add(widget) } }

        relevantFilters.forEach { widget ->
            updateHomeFiltersView { view.addFilter(widget) }
        }
    }

    override fun reloadFilters() {
    }

    override suspend fun reloadFiltersOnDefaultScope() {
        // The loop iterates over a copy, so changes to filtersWidgets during replacement do not
        // affect it.
        val currentWidgets = ArrayList(filtersWidgets)
        val appliedFromSession = searchSessions.findCurrent(categoryId).copy()

        for (widget in currentWidgets) {
            for (appliedFilter in appliedFromSession.findAppliedFilters()) {
                // A widget is replaced only when its view tag equals the applied filter id, for
                // example tag "brand" with filterId "brand".
                if (widget.view.tag == appliedFilter.filterId) {
                    val filter = filters.find(categoryId, appliedFilter.filterId)
                    val filterValues = values.find(categoryId, filter.id)

                    updateHomeFiltersView {
                        view.replaceWidget(
                            widget,
                            buildWidget(filter, filterValues, appliedFilter.values)
                        )
                    }

                    // Reapplies the stored values so dependent filters are rebuilt as they were.
                    onValueSelected(filter, appliedFilter.values)
                }
            }
        }
        updateTotalAdsNumber()
    }

    override fun clearAllFilters() {
    }

    private suspend fun manageOtherSessions() {
        // The copy is taken before removeAll, so the current session survives being re-put under
        // categoryId.
        val currentSearchSession = searchSessions.findCurrent(categoryId).copy()

        searchSessions.removeAll()
        searchSessions.put(categoryId, currentSearchSession)
    }

    private fun onFilterCleared(filter: Filter) {
        scope.launch(warningExceptionHandler) {
            withContext(Dispatchers.Default) {
                clearAppliedFilter(categoryId, filter.id)
                // Passing false keeps the cleared filter's own widget; only its descendants leave
                // the view.
                removeChildFilters(filter.id, false)
                updateTotalAdsNumber()
            }
        }
    }

    @Synchronized
    private fun onValueSelectedWidget(filter: Filter, selectedValue: List<Value>) {
        scope.launch(retryLoadFilters) {
            withContext(Dispatchers.Default) {
                // Nothing is reapplied when the session already holds this selection, but the
                // total is still refreshed.
                if (valueIsNotAppliedInSession(filter, selectedValue)) {
                    removeChildFilters(filter.id, false)
                    onValueSelected(filter, selectedValue)
                }
            }

            updateTotalAdsNumber()
        }
    }

    /**
     * Removes descendants level by level: if A has child B and B has child C, the list goes [B],
     * then [C], then empty.
     */
    private suspend fun removeChildFilters(filter: String, isChild: Boolean) {
        if (isChild) updateHomeFiltersView { view.removeFilter(filter) }

        val filtersToRemove = mutableListOf<String>()
        filtersToRemove.addAll(findFiltersToRemove(filter))

        while (filtersToRemove.isNotEmpty()) {
            // Iterate over a snapshot, the list is changed inside the loop
            for (filterToRemove in filtersToRemove.toList()) {
                updateHomeFiltersView { view.removeFilter(filterToRemove) }

                // A filter's children are queued before the filter is dropped, so every level is
                // reached.
                filtersToRemove += findFiltersToRemove(filterToRemove)

                filtersToRemove -= filterToRemove
            }
        }
    }

    private suspend fun findFiltersToRemove(filter: String) = mutableListOf<String>().apply {
        filters.findChildren(categoryId, filter).forEach { add(it.id) }
    }

    /**
     * Each view call is switched to Main, since callers run on Dispatchers.Default.
     */
    private suspend fun updateHomeFiltersView(onUiCall: () -> Unit) {
        withContext(Dispatchers.Main) { onUiCall() }
    }

    /**
     * Each widget reports selections and clears back to this presenter through the two lambdas.
     */
    private fun buildWidget(
        filter: Filter,
        values: List<Value>,
        selectedValue: List<Value> = listOf()
    ): FilterView = widgetFactory.build(
        view.rawView.context, filter, values, selectedValue,
        { selectedFilter, selectedValues -> onValueSelectedWidget(selectedFilter, selectedValues) },
        { clearedFilter -> onFilterCleared(clearedFilter) }
    )

    private suspend fun onValueSelected(filter: Filter, selectedValue: List<Value>) {
        applyValueToFilter(categoryId, filter.id, selectedValue)

        // Only a single value with a non-empty searchKey looks up affected filters; multi-select
        // or keyless values skip it.
        if (selectedValue.size == 1 && selectedValue.first().searchKey.isNotEmpty()) {
            val child =
                searchForAffectedFilters.findAffectedFilters(categoryId, filter, selectedValue)

            for ((filters, affectedFilterValues) in child) {
                // The widget is built for baseFilter with its session values and replaces
                // affectedFilter in the view.
                val (baseFilter, affectedFilter) = filters
                val baseFilterSelectedValue = loadChildrenSelectedValues(baseFilter.id)
                updateHomeFiltersView {
                    view.updateFilter(
                        affectedFilter,
                        buildWidget(baseFilter, affectedFilterValues, baseFilterSelectedValue)
                    )
                }
            }
        }
    }

    private suspend fun valueIsNotAppliedInSession(filter: Filter, selectedValue: List<Value>): Boolean {
        val currentSearchSession = searchSessions.findCurrent(categoryId).copy()

        val appliedFilter =
            currentSearchSession.findAppliedFilters().find { it.filterId == filter.id }

        // Session values are compared reversed, so session [b, a] equals selection [a, b]; with no
        // applied filter, null never equals the list, and the result is true.
        val appliedValue = appliedFilter?.values?.reversed()

        return appliedValue != selectedValue
    }

    /**
     * Returns the launched Job without waiting for it, so callers continue while the count loads.
     */
    private suspend fun updateTotalAdsNumber() = scope.launch(warningExceptionHandler) {
        withContext(Dispatchers.Default) {
            val totalAds = searchForTotalsWithLocation(categoryId)
            updateHomeFiltersView { view.showTotalAds(totalAds) }
        }
    }

    /**
     * Each call creates a new MainScope to run the handler on the main thread.
     */
    private fun handleExceptionOnMainScope(handleException: () -> Unit) =
        MainScope().launch {
            handleException()
        }

    /**
     * Returns the session's values for filterId, or an empty list when that filter is not applied.
     */
    private suspend fun loadChildrenSelectedValues(filterId: String): List<Value> =
        searchSessions.findCurrent(categoryId).findAppliedFilters()
            .find { it.filterId == filterId }
            ?.values ?: listOf()
}
