/*
 * Builds the widget for a child filter from its values and the current selection. It records the
 * widget in the presenter's widget list and adds it with a divider, tied to the parent filter's
 * id.
 */
package com.daltatix.filters

import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.Value

class SearchPresenterNexusOnValueSelected21(private val presenter: SearchPresenterNexus,
    private val currentFilter: Filter,
    private val currentFilterValues: List<Value>,
    private val selectedValues: List<Value>,
    private val parentFilter: Filter) : () -> Unit {
  override fun invoke() {
    val filterView = this.presenter.buildWidget(this.currentFilter, this.currentFilterValues, this.selectedValues)
    this.presenter.filtersWidgets.add(filterView)
    this.presenter.view.addFilterWithDivider(this.presenter.view.rawView.context, filterView, this.parentFilter.id)
  }
}
