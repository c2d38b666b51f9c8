/*
 * No-argument callback that adds the stored filter view with a divider, passing filterId as the
 * next filter's id.
 */
package com.prinevan

internal class LoadDistanceValueUpdate(
    private val presenter: AdvancedSearchPresenter,
    private val filterView: FilterView,
    private val filterId: kotlin.String,
) : kotlin.Function0<kotlin.Unit> {
    override operator fun invoke() {
        presenter.view.addFilterWithDivider(activity = presenter.activity, filter = filterView, nextFilterId = filterId)
    }
}
