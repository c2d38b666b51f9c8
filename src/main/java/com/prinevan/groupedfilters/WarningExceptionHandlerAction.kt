/*
 * Runs after a handled error: shows a warning and sets the displayed result count to "0".
 */
package com.prinevan.groupedfilters

internal class WarningExceptionHandlerAction(
    private val presenter: GroupedFiltersPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.showWarningErrorMessage(presenter.activity)
        presenter.view.showResultCount("0")
    }
}
