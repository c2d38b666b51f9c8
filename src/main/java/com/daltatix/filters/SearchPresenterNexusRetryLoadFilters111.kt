/*
 * Retry action that restarts filter loading on the presenter.
 */
package com.daltatix.filters

class SearchPresenterNexusRetryLoadFilters111(private val presenter: SearchPresenterNexus) : () -> Unit {
  override fun invoke() {
    this.presenter.loadFilters()
  }
}
