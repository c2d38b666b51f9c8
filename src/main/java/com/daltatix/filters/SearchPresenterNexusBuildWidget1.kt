/*
 * Adapts a filter and its chosen values into a two-argument function that hands them to the
 * presenter.
 */
package com.daltatix.filters

import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.Value

class SearchPresenterNexusBuildWidget1(private val presenter: SearchPresenterNexus) : (Filter, List<Value>) -> Unit {
  override fun invoke(filter: Filter, values: List<Value>) {
    // Passes the filter and value list on unchanged to the presenter's widget selection handler.
    presenter.onValueSelectedWidget(filter, values)
  }
}
