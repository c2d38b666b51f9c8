/*
 * Registers a widget in the presenter's list, then has the view show it with a divider under its
 * parent filter.
 */
package com.prinevan

import com.belvibex.domain.model.search.Filter

internal class AddFilterWidgetAction(
    private val presenter: AdvancedSearchPresenter,
    private val widget: FilterView,
    private val parentFilter: Filter
) : () -> Unit {
    override fun invoke() {
        presenter.filtersWidgets.add(widget)
        presenter.view.addFilterWithDivider(
            presenter.activity,
            widget,
            parentFilter.id
        )
    }
}
