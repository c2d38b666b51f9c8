/*
 * Clears applied filters and location, empties the widgets, then reloads filters.
 */
package com.prinevan

public suspend fun AdvancedSearchPresenter.clearAllFilters() {
    clearAllAppliedFilters(categoryId = categoryId)
    clearLocation()
    updateAdvancedFiltersView { view.clearWidgets() }
    loadFilters()
}
