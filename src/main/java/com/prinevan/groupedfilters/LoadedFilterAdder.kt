/*
 * Adds an already built filter view to the presenter's view, keyed by the given filter's id;
 * nothing is built here.
 */
package com.prinevan.groupedfilters

import com.belvibex.domain.model.search.Filter

internal class LoadedFilterAdder(private val presenter: GroupedFiltersPresenter, private val view: FilterView, private val filter: Filter) : Function0<Unit> {
    override fun invoke() {
        presenter.view.addFilter(view = view, filterId = filter.id)
    }
}
