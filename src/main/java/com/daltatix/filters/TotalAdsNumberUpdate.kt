/*
 * Shows a loading state, fetches the total for the presenter's category, then shows that count,
 * with both view changes going through updateHomeFiltersView.
 */
package com.daltatix.filters

internal class TotalAdsNumberUpdate(private val presenter: SearchPresenterNexus) {
    suspend operator fun invoke() {
        presenter.updateHomeFiltersView {
            presenter.view.showResultsLoading()
        }
        val totalAdsResultCount = presenter.searchForTotalsWithLocation(presenter.categoryId)
        presenter.updateHomeFiltersView {
            presenter.view.showResultCount(totalAdsResultCount)
        }
    }
}
