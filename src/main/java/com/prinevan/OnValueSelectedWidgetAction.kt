/*
 * Handles a chosen filter value: it may clear stale filters, logs the click, then passes the value
 * to the presenter.
 */
package com.prinevan

import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.Value

internal class OnValueSelectedWidgetAction(
    private val presenter: AdvancedSearchPresenter,
    private val filter: Filter,
    private val selectedValue: List<Value>
) {
    suspend operator fun invoke() {
        // Child filters and the applied filter are dropped only when this value is not yet applied
        // in the session.
        if (presenter.valueIsNotAppliedInSession(filter, selectedValue)) {
            presenter.removeChildFilters(filter.id, false)
            presenter.clearAppliedFilter(presenter.categoryId, filter.id)
        }
        presenter.searchTracking.trackChosenFilterClick(
            filter,
            selectedValue.toString(),
            "advanced_search"
        )
        presenter.onValueSelected(filter, selectedValue)
    }
}
