/*
 * Shows a loading state, fetches the result total for categoryId, then displays that total.
 */
package com.prinevan.groupedfilters

suspend fun GroupedFiltersPresenter.updateTotalAdsNumber() {
    updateGroupedFiltersView { view.showResultsLoading() }

    // Suspends until the total arrives, so the loading indicator stays visible meanwhile.
    val totals = searchForTotalsWithLocation(categoryId)

    updateGroupedFiltersView { view.showResultCount(totals) }
}
