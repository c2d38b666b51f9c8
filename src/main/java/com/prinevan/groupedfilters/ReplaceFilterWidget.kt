/*
 * Rebuilds a filter's widget with its applied values preselected, then swaps it into the view in
 * place of an existing widget.
 */
package com.prinevan.groupedfilters

import com.belvibex.domain.model.search.AppliedFilter
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.Value

internal class ReplaceFilterWidget(
    private val presenter: GroupedFiltersPresenter,
    private val filter: Filter,
    private val values: List<Value>,
    private val appliedFilter: AppliedFilter,
    private val widget: FilterView
) : Function0<Unit> {
    override fun invoke() {
        presenter.buildWidget(filter, values, appliedFilter.values).run {
            // The old widget's id finds the slot to replace, while the new FilterView carries the
            // filter's own id.
            presenter.view.updateFilter(widget.id, FilterView(this.view, id = filter.id))
        }
    }
}
