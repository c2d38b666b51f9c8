/*
 * Callback for a value choice that hands the filter and its selected values to the presenter's
 * onValueSelected.
 */
package com.prinevan.groupedfilters

import com.belvibex.domain.model.search.Filter
import com.belvibex.domain.model.search.Value

internal class ValueSelectedListener(private val presenter: GroupedFiltersPresenter) : Function2<Filter, List<Value>, Unit> {
    override fun invoke(selectedFilter: Filter, selectedValue: List<Value>) {
        presenter.onValueSelected(selectedFilter, selectedValue)
    }
}
