/*
 * No-argument callback that adds one filter view, plus a divider, to the presenter's view when
 * called.
 */
package com.prinevan

internal class AddFilterWithDividerRelevant(
    private val presenter: AdvancedSearchPresenter,
    private val filterView: FilterView,
) : kotlin.Function0<kotlin.Unit> {
    override operator fun invoke() {
        presenter.view.addFilterWithDivider(activity = presenter.activity, filter = filterView)
    }
}
