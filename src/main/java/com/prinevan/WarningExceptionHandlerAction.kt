/*
 * When invoked, shows a warning for the presenter's activity and sets the shown result count to
 * "0".
 */
package com.prinevan

internal class WarningExceptionHandlerAction(
    private val presenter: AdvancedSearchPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.showWarningErrorMessage(presenter.activity)
        presenter.view.showResultCount("0")
    }
}
