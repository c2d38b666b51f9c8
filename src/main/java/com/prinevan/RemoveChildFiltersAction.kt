/*
 * When invoked, has the presenter's view remove the filter with the stored id.
 */
package com.prinevan

internal class RemoveChildFiltersAction(
    private val presenter: AdvancedSearchPresenter,
    private val filterId: String
) : () -> Unit {
    override fun invoke() {
        presenter.view.removeFilter(filterId)
    }
}
