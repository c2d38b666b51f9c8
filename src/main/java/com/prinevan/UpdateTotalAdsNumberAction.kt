/*
 * Shows results loading, waits for the presenter's location-aware total for its category, then
 * shows that count, with both view changes going through updateAdvancedFiltersView.
 */
package com.prinevan

internal class UpdateTotalAdsNumberAction(
    private val presenter: AdvancedSearchPresenter
) {
    suspend operator fun invoke() {
        presenter.updateAdvancedFiltersView {
            presenter.view.showResultsLoading()
        }
        val totals = presenter.searchForTotalsWithLocation(presenter.categoryId)

        presenter.updateAdvancedFiltersView {
            presenter.view.showResultCount(totals)
        }
    }
}
