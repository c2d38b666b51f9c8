/*
 * No-argument callback that clears the location through the stored presenter.
 */
package com.prinevan

internal class ClearLocationCallback(
    private val presenter: AdvancedSearchPresenter,
) : kotlin.Function0<kotlin.Unit> {
    override operator fun invoke() {
        presenter.clearLocation()
    }
}
