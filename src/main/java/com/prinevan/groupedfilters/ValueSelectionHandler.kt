/*
 * Handles a value choice for a filter. It records the choice in the session map, tracks the click,
 * applies the values to the current category, then builds and adds widgets for the filter's child
 * filters and refreshes the ad count. Child filters are added only when exactly one value is
 * chosen, and each gets the values that belong to that value.
 */
package com.prinevan.groupedfilters

import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.Value
import kotlinx.coroutines.CoroutineScope

internal class ValueSelectionHandler(private val presenter: GroupedFiltersPresenter,
                                    private val filter: Filter,
                                    private val selectedValue: List<Value>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.appliedGroupedFiltersInSession[filter] = selectedValue
        presenter.searchTracking.trackChosenFilterClick(filter, selectedValue.toString(), "grouped_filters")
        presenter.applyValueToFilter(presenter.categoryId, filter.id, selectedValue)
        // The size check empties the child list unless exactly one value is chosen, so first()
        // below never runs on an empty or multi-value selection.
        val childFilters = presenter.filters.findChildren(presenter.categoryId, filter.id)
            .filter { selectedValue.size == 1 }
        val childValuesForSelectedValue = childFilters.map {
            it to presenter.values.find(presenter.categoryId, it.id, filter.id, selectedValue.first())
        }

        val filtersToAdd = if (selectedValue.isEmpty()) {
            emptyList()
        } else {
            childValuesForSelectedValue
                .map { pair ->
                    presenter.buildWidget(pair.first, pair.second)
                }
        }
        filtersToAdd
            .map {
                SelectedFilterAdder(presenter, it, filter)
            }
            .forEach {
                presenter.updateGroupedFiltersView(it)
            }
        presenter.updateTotalAdsNumber()
    }
}
