package com.daltatix.filters

/**
 * Presenter of the home filters card: loads the category's relevant filters into the card and
 * keeps the total of matching ads up to date.
 */
interface SearchPresenter {
    var isInitialLoading: Boolean

    fun loadFilters()

    fun reloadFilters()

    suspend fun reloadFiltersOnDefaultScope()

    fun clearAllFilters()
}
