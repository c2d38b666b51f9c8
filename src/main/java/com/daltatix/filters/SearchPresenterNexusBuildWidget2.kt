/*
 * Exposes the presenter's filter-clearing handler as a function that takes the filter to clear.
 */
package com.daltatix.filters

import com.belvibex.domain.model.search.Filter

class SearchPresenterNexusBuildWidget2(private val presenter: SearchPresenterNexus) : (Filter) -> Unit {
  override fun invoke(filter: Filter) {
    presenter.onFilterCleared(filter)
  }
}
