/*
 * Builds a widget for a loaded filter and its values, stores it in the presenter's widget list,
 * then shows it in the view with a divider.
 */
package com.prinevan.groupedfilters

import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.Value

internal class AddLoadedFilterWidget(private val presenter: GroupedFiltersPresenter,
                                    private val pair: Pair<Filter, List<Value>>) : Function0<Unit> {
    override fun invoke() {
        presenter.buildWidget(pair.first, pair.second).also {
            presenter.filtersWidgets.add(it)
        }.also {
            presenter.view.addFilterWithDivider(presenter.activity, it)
        }
    }
}
