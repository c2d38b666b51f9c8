/*
 * Suspending load step that first handles other sessions and then loads the relevant filters.
 */
package com.daltatix.filters

import kotlinx.coroutines.CoroutineScope

class SearchPresenterNexusLoadFilters11(private val presenter: SearchPresenterNexus) {
  suspend operator fun invoke(scope: CoroutineScope) {
    presenter.manageOtherSessions()
    presenter.loadRelevantFilters()
    // Only the first pass also reloads the filters on the default scope, and clearing the flag
    // stops later calls from reloading again.
    if (presenter.isInitialLoading) {
      presenter.reloadFiltersOnDefaultScope()
      presenter.isInitialLoading = false
    }
  }
}
