/*
 * Turns a legacy list of search filter key/value pairs into the current search session model.
 * migrateSearchSession takes the category out of the pairs and maps the remaining filters into an
 * ObservedSearch. It loads that search into the legacy Search fields and then saves a filter
 * session through ParametersMapper. The Context is held only weakly, so if it has been collected
 * the migration does nothing; a missing category also skips every step.
 */
package com.prirotro.domain.session

import android.content.Context
import com.auth.usecase.IsUserDealerUseCase
import com.auth.usecase.IsUserLoggedUseCase
import com.belvibex.domain.ads.LastSearchFiltersModel
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.ParametersController
import com.belvibex.verticals.base.data.observed.ObservedSearch
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.logic.search.Search
import com.belvibex.verticals.cars.favourites.anticorruption.ObservedSearchMapper
import com.belvibex.verticals.cars.parameters.ParameterProvider
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.daltatix.anticorruption.filters.mapper.ParametersMapper
import com.daltatix.categories.CategoriesProvider
import com.daltatix.filters.di.FiltersProvider
import com.daltatix.filters.di.SearchProvider
import com.daltatix.lastsearch.domain.opensearchresult.mapper.LastSearchToObserverAdMapper
import java.lang.ref.WeakReference
import javax.inject.Inject

class MigrateSearchResultSessionLegacy @Inject constructor(
    private var parametersProvider: ParameterProvider,
    context: Context,
    private val appConfig: AppConfig,
    private val parametersController: ParametersController,
    private val categoriesController: CategoriesController,
    private val paramFieldsController: ParamFieldsController,
    private val observerAdsMapper: LastSearchToObserverAdMapper,
    private val isUserLoggedUseCase: IsUserLoggedUseCase,
    private val isUserDealerUseCase: IsUserDealerUseCase
) : SearchSessionHandler {
    /**
     * A weak reference keeps this handler from holding the injected Context alive, and
     * migrateSearchSession checks it again on every call.
     */
    private val weakContext = WeakReference(context)

    private fun createObservedAd(category: String, filters: Set<LastSearchFiltersModel>): ObservedSearch =
        observerAdsMapper.from(category, filters)

    private fun restoreSearchFieldsFromObservedSearch(context: Context, observedSearch: ObservedSearch) {
        Search.restoreSearchFieldsFromObservedSearch(
            context,
            appConfig,
            observedSearch,
            parametersProvider,
            parametersController,
            paramFieldsController,
            categoriesController,
            isUserLoggedUseCase,
            isUserDealerUseCase,
        )
    }

    /**
     * The mappers are built from the shared FiltersProvider, SearchProvider and CategoriesProvider
     * state, so that state must already be populated. The location label is read from mobileLabels
     * and falls back to an empty string when missing.
     */
    private suspend fun storeSearchSession(observedSearch: ObservedSearch) {
        val observedSearchMapper = ObservedSearchMapper(
            FiltersProvider.filters,
            categoriesController
        )
        val parametersMapper = ParametersMapper(
            FiltersProvider.filters,
            SearchProvider.searchSessions,
            FiltersProvider.values,
            CategoriesProvider.categories
        )

        val categoryId = observedSearchMapper.mapCategoryId(observedSearch)
        val filters = observedSearch.parameters.searchParams
        val locationLabel = observedSearch.mobileLabels["location"]?.get("name").orEmpty()

        val searchSession = observedSearchMapper.mapLegacyFiltersToFilterSession(categoryId, filters, locationLabel)
        parametersMapper.updateSavedSearchSession(categoryId, searchSession)
    }

    override suspend fun migrateSearchSession(filtersWithCategory: List<Pair<String, String>>) {
        // toMap keeps the last value for a duplicate key, so a repeated category pair resolves to
        // its later entry.
        val mutableFilters = filtersWithCategory.toMap()
        // The category key wins over category_id. For example,
        // [("category_id","29"),("price","100")] gives category "29" and a single price filter.
        val category = mutableFilters["category"] ?: mutableFilters["category_id"]
        val filters = mutableFilters
            .toMutableMap()
            .also {
                // Both category keys are removed so that neither is passed on as an ordinary
                // filter, whichever one supplied the category.
                it.remove(CATEGORY_ID)
                it.remove(CATEGORY)
            }
            .map { LastSearchFiltersModel(it.key, it.value) }
            .toSet()
        if (category != null) {
            // Fields are restored into Search before the session is stored; if the Context has
            // been collected, both steps are skipped.
            weakContext.get()?.let { context ->
                val observedSearch = createObservedAd(category, filters)
                restoreSearchFieldsFromObservedSearch(context, observedSearch)
                storeSearchSession(observedSearch)
            }
        }
    }

    companion object {
        private const val CATEGORY = "category"
        private const val CATEGORY_ID = "category_id"
    }
}
