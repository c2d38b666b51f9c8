/*
 * Acts as a (Filter) -> Unit callback that passes a cleared filter to the presenter's
 * onFilterCleared.
 */
package com.prinevan.groupedfilters

import com.belvibex.domain.model.search.Filter

internal class FilterClearedListener(private val presenter: GroupedFiltersPresenter) : (Filter) -> Unit {
    override fun invoke(filter: Filter) {
        presenter.onFilterCleared(filter)
    }
}
