/*
 * Adds an already built filter view, with a divider, to the presenter's view using that view's
 * context.
 */
package com.daltatix.filters

class SearchPresenterNexusLoadRelevantFilters41(private val presenter: SearchPresenterNexus, private val filterView: FilterView) :
  () -> Unit {
  override fun invoke() {
    presenter.view.addFilterWithDivider(this.presenter.view.rawView.context, filterView)
  }
}
