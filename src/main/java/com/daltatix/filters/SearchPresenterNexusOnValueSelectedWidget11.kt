/*
 * Handles a value picked in a filter widget. It acts only when that selection differs from what
 * the search session already applies.
 */
package com.daltatix.filters

import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.Value
import kotlinx.coroutines.CoroutineScope

class SearchPresenterNexusOnValueSelectedWidget11(private val presenter: SearchPresenterNexus,
    private val filter: Filter,
    private val selectedValue: List<Value>) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // Picking a value that is already applied does nothing: no tracking, clearing or reselection
    // happens.
    if (this.presenter.valueIsNotAppliedInSession(this.filter, this.selectedValue)) {
      this.presenter.searchTracking.trackChosenFilterClick(this.filter, this.selectedValue.toString(), "home")
      // Child filters and the old applied value are removed before the new value goes to
      // onValueSelected.
      this.presenter.removeChildFilters(this.filter.id, false)
      this.presenter.clearAppliedFilter.invoke(this.presenter.categoryId,
          this.filter.id)
      this.presenter.onValueSelected(this.filter, this.selectedValue)
    }
  }
}
