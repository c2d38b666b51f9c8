/*
 * Retry callback that starts filter loading again through the presenter's loadFilters.
 */
package com.prinevan.groupedfilters

internal class LoadFiltersRetry(private val presenter: GroupedFiltersPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.loadFilters()
    }
}
