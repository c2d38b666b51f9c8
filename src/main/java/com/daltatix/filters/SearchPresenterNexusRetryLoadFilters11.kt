/*
 * Shows the retry control and wires its action to reload the filters through the presenter.
 */
package com.daltatix.filters

class SearchPresenterNexusRetryLoadFilters11(private val presenter: SearchPresenterNexus) : () -> Unit {
  override fun invoke() {
    this.presenter.view.showRetry(SearchPresenterNexusRetryLoadFilters111(this.presenter))
  }
}
