/*
 * Removes the filter view with the given id from the presenter's view.
 */
package com.daltatix.filters

class SearchPresenterNexusRemoveChildFilters31(private val presenter: SearchPresenterNexus, private val id: String) :
  () -> Unit {
  override fun invoke() {
    this.presenter.view.removeFilter(this.id)
  }
}
