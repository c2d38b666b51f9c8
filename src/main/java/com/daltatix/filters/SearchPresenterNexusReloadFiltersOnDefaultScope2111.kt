/*
 * Rebuilds a filter widget from the values already applied to it and swaps it into the view in
 * place of the old widget.
 */
package com.daltatix.filters

import com.belvibex.domain.model.search.AppliedFilter
import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.Value

class SearchPresenterNexusReloadFiltersOnDefaultScope2111(private val presenter: SearchPresenterNexus,
    private val filter: Filter,
    private val values: List<Value>,
    private val appliedFilter: AppliedFilter,
    private val widget: FilterView) : () -> Unit {
  override fun invoke() {
    val view = this.presenter.buildWidget(this.filter, this.values, this.appliedFilter.values)
    // The old widget's id selects what is replaced, while the new view is tagged with the filter's
    // id.
    this.presenter.view.updateFilter(this.widget.id, FilterView(view.view, this.filter.id))
  }
}
