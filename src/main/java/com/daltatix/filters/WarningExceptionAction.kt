/*
 * Shows a warning message using the raw view's context, then sets the displayed count to "0".
 */
package com.daltatix.filters

internal class WarningExceptionAction(private val presenter: SearchPresenterNexus) {

    operator fun invoke() {
        presenter.view.showWarningErrorMessage(presenter.view.rawView.context)
        presenter.view.showResultCount("0")
    }
}
