/*
 * A home page card that shows a filter form for one category and wires its two buttons. createView
 * must run before showContent, because showContent builds the presenter around the inflated view.
 * showContent then loads the filters and attaches the listeners, and onResume reloads the filters
 * after the initial load. Both buttons store the category, update the legacy filters through
 * paramFieldsController, send a tracking event and then navigate.
 */
package com.daltatix.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belvibex.infrastructure.net.infraExceptionHandler
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.trackers.CarsTracker
import com.daltatix.anticorruption.filters.LegacyFilters
import com.daltatix.anticorruption.filters.WidgetFactory
import com.daltatix.categories.CategoriesProvider
import com.daltatix.filters.di.FiltersProvider
import com.daltatix.filters.di.SearchProvider
import com.daltatix.legacy.HomePageCard
import com.daltatix.legacy.HomePageNavigationEvents
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LegacyFiltersCard(
        internal val homePageEvents: HomePageNavigationEvents,
        private val scope: CoroutineScope,
        private val defaultScope: CoroutineScope,
        internal val paramFieldsController: ParamFieldsController,
        private val carsTracker: CarsTracker
) : HomePageCard {

    /**
     * Every coroutine this card launches shares this handler, so any failure reported to it shows
     * the default error message.
     */
    private val retryApplyFilters: CoroutineExceptionHandler = infraExceptionHandler {
        homePageEvents.showDefaultErrorMessage()
    }

    private lateinit var presenter: SearchPresenter

    private lateinit var view: SearchView

    /**
     * Needs showContent to have run first, or reading the lateinit presenter throws. Skips the
     * reload while the initial load is still in progress, and runs on defaultScope rather than
     * scope.
     */
    fun onResume() {
        if (!presenter.isInitialLoading)
            defaultScope.launch(retryApplyFilters) {
                presenter.reloadFiltersOnDefaultScope()
            }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        view = SearchView.create(inflater, container)
        return view.rawView
    }

    override fun showContent(categoryId: String) {
        presenter = createPresenter(categoryId)
        presenter.loadFilters()
        applySearchClickListener(categoryId)
        openAdvancedSearchListener(categoryId)
    }

    private fun applySearchClickListener(categoryId: String) {
        view.applySearch.setOnClickListener { applySearchClick(categoryId, it) }
    }

    private fun openAdvancedSearchListener(categoryId: String) {
        view.openAdvancedSearch.setOnClickListener { openAdvancedSearchClick(categoryId, it) }
    }

    private fun createPresenter(categoryId: String): SearchPresenter {
        // Registers the cars tracker with SearchProvider before any of its members are read below.
        SearchProvider.initCarsTracker(carsTracker)

        return SearchPresenterNexus(
                view,
                categoryId,
                scope,
                FiltersProvider.filters,
                FiltersProvider.values,
                SearchProvider.applyValueToFilter,
                SearchProvider.clearAppliedFilter,
                SearchProvider.searchAffectedFilters,
                SearchProvider.searchForTotalsWithLocation,
                SearchProvider.searchSessions,
                WidgetFactory(),
                SearchProvider.searchTracking
        )
    }

    private fun applySearchClick(categoryId: String, @Suppress("UNUSED_PARAMETER") view: View) {
        // The steps run in order: set the category, update the legacy filters, start tracking,
        // then navigate. A failure in an earlier step stops the later ones, including navigation.
        scope.launch(retryApplyFilters) {
            CategoriesProvider.categories.currentCategoryId = categoryId
            LegacyFilters.updateFilters(categoryId, paramFieldsController)
            trackClickOnApplySearch()
            homePageEvents.navigateToSearchResults()
        }
    }

    private fun openAdvancedSearchClick(categoryId: String, @Suppress("UNUSED_PARAMETER") view: View) {
        scope.launch(retryApplyFilters) {
            CategoriesProvider.categories.currentCategoryId = categoryId
            LegacyFilters.updateFilters(categoryId, paramFieldsController)
            trackClickOnAdvancedSearch()
            homePageEvents.navigateToAdvancedSearch(paramFieldsController)
        }
    }

    private fun trackClickOnAdvancedSearch() {
        scope.launch(retryApplyFilters) {
            SearchProvider.searchTracking.trackClickOnAdvancedSearch()
        }
    }

    private fun trackClickOnApplySearch() {
        // Calling scope.launch inside another coroutine starts a separate job in scope rather than
        // a child, so navigation does not wait for this tracking call.
        scope.launch(retryApplyFilters) {
            SearchProvider.searchTracking.trackSearchClick("home")
        }
    }

}
