/*
 * Suspend block that loads grouped filters and then their values, one after the other, through the
 * presenter.
 */
package com.prinevan.groupedfilters

import kotlinx.coroutines.CoroutineScope

internal class LoadFiltersJob(private val presenter: GroupedFiltersPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loadGroupedFilters()
        presenter.loadGroupedFilterValues()
    }
}
