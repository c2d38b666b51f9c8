/*
 * No-argument callback that builds a fresh widget from the filter, its values and the applied
 * filter's values, then swaps it into the view.
 */
package com.prinevan

import com.belvibex.domain.model.search.AppliedFilter

internal class LoadAdvancedFilterValuesUpdate(
    private val presenter: AdvancedSearchPresenter,
    private val filter: com.belvibex.domain.model.search.Filter,
    private val values: kotlin.collections.List<com.belvibex.domain.model.search.Value>,
    private val appliedFilter: AppliedFilter,
    private val widget: FilterView,
) : kotlin.Function0<kotlin.Unit> {
    override operator fun invoke() {
        val filterView = presenter.buildWidget(filter = filter, values = values, appliedValues = appliedFilter.values)
        // The view is addressed by the old widget's id, while the new FilterView is tagged with
        // filter.id.
        presenter.view.updateFilter(id = widget.id, filter = FilterView(filterView.view, filter.id))
    }
}
