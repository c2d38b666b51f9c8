/*
 * Shows a retry control in the view whose action reloads filters through LoadFiltersRetry.
 */
package com.prinevan.groupedfilters

internal class ShowRetryAction(private val presenter: GroupedFiltersPresenter) : Function0<Unit> {
    override fun invoke() {
        presenter.view.showRetry(LoadFiltersRetry(presenter))
    }
}
