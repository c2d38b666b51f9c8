/*
 * Turns a search link into the app's current search and shows its results. The link's parameters,
 * or an empty ObservedSearch when there are none, take the link's category. They are then restored
 * into the search fields through the injected controllers, provider, user checks and app config.
 * Finally the results screen opens, marked as reached by a deep link.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections

import android.app.Activity
import com.auth.usecase.IsUserDealerUseCase
import com.auth.usecase.IsUserLoggedUseCase
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.ParametersController
import com.belvibex.verticals.base.data.observed.ObservedSearch
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.logic.search.Search
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingDataAdListing
import com.belvibex.verticals.cars.parameters.ParameterProvider
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.prirotro.SearchResultsActivity

/**
 * Makes the linked search (its category and parameters) the current search and opens its results.
 */
class AdsListingRedirection(
    private val parametersController: ParametersController,
    private val parametersProvider: ParameterProvider,
    private val categoriesController: CategoriesController,
    private val paramFieldsController: ParamFieldsController,
    private val isUserLoggedUseCase: IsUserLoggedUseCase,
    private val isUserDealerUseCase: IsUserDealerUseCase,
    private val appConfig: AppConfig,
    private val data: DeepLinkingDataAdListing?
) : DeepLinkingRedirection {

    override fun redirect(activity: Activity, httpConfig: HttpConfig, data: RedirectDataWrapper) {
        // With no link data, or no params in it, a fresh ObservedSearch is used, so the results
        // screen still opens, for an empty search.
        val search = this.data?.params ?: ObservedSearch()
        // The link's category overwrites any category the params carried, but only when the link
        // has one.
        this.data?.category?.let { search.category = it }
        // This is called before the results screen is started below.
        Search.restoreSearchFieldsFromObservedSearch(
            activity, appConfig, search, parametersProvider, parametersController,
            paramFieldsController, categoriesController, isUserLoggedUseCase, isUserDealerUseCase
        )
        // Both tooltips are turned off and isDeepLink is set, since this screen is reached from a
        // link.
        SearchResultsActivity.start(activity, showSavedSearchTooltip = false, showAdFavouriteTooltip = false, isDeepLink = true)
    }
}
