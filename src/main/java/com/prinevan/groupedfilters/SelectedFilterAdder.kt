/*
 * Adds a built child filter view to the presenter's view, keyed by the id of the filter passed in,
 * as ValueSelectionHandler does.
 */
package com.prinevan.groupedfilters

import com.belvibex.domain.model.search.Filter

internal class SelectedFilterAdder(private val presenter: GroupedFiltersPresenter, private val view: FilterView, private val filter: Filter) : Function0<Unit> {
    override fun invoke() {
        presenter.view.addFilter(view = view, filterId = filter.id)
    }
}
