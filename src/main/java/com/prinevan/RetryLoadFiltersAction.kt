/*
 * When invoked, shows a retry prompt whose action reloads the filters through the presenter.
 */
package com.prinevan

internal class RetryLoadFiltersAction(
    private val presenter: AdvancedSearchPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.showRetry {
            presenter.loadFilters()
        }
    }
}
