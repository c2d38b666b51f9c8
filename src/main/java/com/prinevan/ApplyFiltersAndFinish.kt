/*
 * Applies the advanced filters for a chosen category, opens the search results screen and then
 * signals that the fragment is finished.
 */
package com.prinevan

import com.daltatix.anticorruption.filters.LegacyFilters
import com.daltatix.categories.CategoriesProvider
import com.prirotro.anticorruption.SearchResultsActivityRouter

internal suspend fun AdvancedSearchFragment.applyFiltersAndFinish(categoryId: String) {
    // Stores the category as current before the filters are applied and synced.
    CategoriesProvider.categories.currentCategoryId = categoryId
    presenter.applyAdvancedFilters()

    LegacyFilters.updateFilters(categoryId, paramFieldsController)

    trackClickOnApplySearch()

    requireActivity().let { activity ->
        SearchResultsActivityRouter.start(activity, false, false)
    }
    // Skipped when no listener is attached.
    listener?.onFinish()
}
