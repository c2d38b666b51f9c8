/*
 * Clears one filter in the current category's search session. It tracks the clear, removes the
 * applied filter and its child filters, then refreshes the total ad count.
 */
package com.daltatix.filters

import com.belvibex.domain.model.search.Filter
import kotlinx.coroutines.CoroutineScope

class SearchPresenterNexusOnFilterCleared11(private val presenter: SearchPresenterNexus, private val filter: Filter) {
  suspend operator fun invoke(scope: CoroutineScope) {
    val searchSession = this.presenter.searchSessions.findCurrent(this.presenter.categoryId)
    // Tracking runs before clearing, so the applied values can still be read. If no applied filter
    // matches this id, empty values are tracked.
    this.presenter.searchTracking.trackClearFilterClear(this.filter, searchSession.findAppliedFilters().firstOrNull { it.filterId == this.filter.id }?.serializedValues.orEmpty(), "home")
    this.presenter.clearAppliedFilter.invoke(this.presenter.categoryId, this.filter.id)
    this.presenter.removeChildFilters(this.filter.id, false)
    this.presenter.updateTotalAdsNumber()
  }
}
