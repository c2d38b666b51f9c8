package com.prinevan

/**
 * Loads relevant, advanced and grouped filters, then filter values, each call finishing before the
 * next starts.
 */
public suspend fun AdvancedSearchPresenter.loadFiltersInOrder() {
    loadRelevantFilters()
    loadAdvancedFilters()
    loadGroupedFilters()
    loadFilterValues()
}
