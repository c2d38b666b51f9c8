/*
 * Backs the search results screen by forwarding tooltip calls to executors inherited from
 * SearchResultsViewModelExecutors, which receives the three use cases and declares the two
 * LiveData properties overridden here. A tutorial flag lives in shared preferences and falls back
 * to the country's gatekeeper setting until notifyTutorialShown stores false. Ad impression and ad
 * view tracking run as coroutines in viewModelScope, so they are cancelled when the view model is
 * cleared. Every other tracking call sends a named event through carsTracker at once, passing
 * trackInfo through unchanged.
 */
package com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewmodels

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.base.trackers.helpers.AdImpressionsHelper
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.usecases.GetPartsBreadcrumbAvailableItemUserCase
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.usecases.IsFeatureTooltipFilterShowedUseCase
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.usecases.SetFeatureTooltipFilterShowedUseCase
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewdata.PartsSearchResultsViewData
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewdata.SearchResultsViewData
import com.belvibex.verticals.cars.listing.ads.search.viewmodel.viewmodels.executors.SearchResultsViewModelExecutors
import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig

import javax.inject.Inject

import kotlinx.coroutines.launch

class SearchResultsViewModel @Inject constructor(
        private val carsTracker: CarsTracker,
        isFeatureTooltipFilterShowedUseCase: IsFeatureTooltipFilterShowedUseCase,
        setFeatureTooltipFilterShowedUseCase: SetFeatureTooltipFilterShowedUseCase,
        getPartsBreadcrumbAvailableItemUserCase: GetPartsBreadcrumbAvailableItemUserCase,
        private val adImpressionsHelper: AdImpressionsHelper,
        private val appConfig: AppConfig
) : SearchResultsViewModelExecutors(isFeatureTooltipFilterShowedUseCase,
        setFeatureTooltipFilterShowedUseCase, getPartsBreadcrumbAvailableItemUserCase) {

    /**
     * Overrides a base-class property with a OneShotLiveData of tooltip view data, unlike the
     * plain MutableLiveData used below for parts breadcrumb data.
     */
    override val liveData = OneShotLiveData<SearchResultsViewData>()

    override val partsLiveData = MutableLiveData<PartsSearchResultsViewData>()

    fun isTooltipFilterShowed() {
        isTooltipFilterButtonShowedExecutor()
    }

    /**
     * Writes false under the same key shouldShowTutorial reads, so later checks see the tutorial
     * as turned off.
     */
    fun notifyTutorialShown(context: Context) {
        val prefs = SharedPreferencesOperations.getInstance(context)
        prefs.storeValue(SHARED_PREFERENCES_KEY_SHOW_LIST_TUTORIAL, false, false)
    }

    fun setTooltipFilterShowed() {
        setTooltipFilterShowedExecutor()
    }

    /**
     * Reads the key notifyTutorialShown writes, passing the country's gatekeeper enableTutorial
     * value as the fallback.
     */
    fun shouldShowTutorial(context: Context) : Boolean {
        val gatekeeperConfig = appConfig.country.gatekeeperConfig

        val prefs = SharedPreferencesOperations.getInstance(context)
        return prefs.getBoolean(SHARED_PREFERENCES_KEY_SHOW_LIST_TUTORIAL, gatekeeperConfig.enableTutorial)
    }

    fun trackAdsImpressions(adList: List<Ad>, trackInfo: Map<String, Any>) {
        // Launched in viewModelScope so sending does not block the caller and stops if the view
        // model is cleared; the list is passed on as given.
        viewModelScope.launch {
            adImpressionsHelper.sendAdImpressions(trackInfo, adList, carsTracker)
        }
    }

    fun trackAdsView(adsIds: Collection<String>, adsFeatures: Collection<*>, trackInfo: Map<String, Any>) {
        // Same coroutine pattern as impressions, forwarding ids and features untouched to
        // sendAdsView.
        viewModelScope.launch {
            adImpressionsHelper.sendAdsView(trackInfo, adsIds, adsFeatures, carsTracker)
        }
    }

    fun trackFavoriteClick(isObserved: Boolean, trackInfo: Map<String, Any>) {
        // An isObserved value of true sends favourite_ad_click, and false sends
        // favourite_ad_deleted.
        carsTracker.trackWithNinja(if (isObserved) "favourite_ad_click" else "favourite_ad_deleted", trackInfo)
    }

    fun trackFavouriteSearch(isObserved: Boolean, trackInfo: Map<String, Any>) {
        // Here true sends favourite_search_deleted and false sends favourite_search_save.
        if (isObserved) {
            carsTracker.trackWithNinja("favourite_search_deleted", trackInfo)
        } else {
            carsTracker.trackWithNinja("favourite_search_save", trackInfo)
        }
    }

    fun trackFilterScreenClick(trackInfo: Map<String, Any>) {
        carsTracker.trackWithNinja("open_filters", trackInfo)
    }

    fun trackListingPageView(trackInfo: Map<String, Any>) {
        carsTracker.trackWithNinja("listing", trackInfo)
    }

    fun trackListingViewChange(trackInfo: Map<String, Any>) {
        carsTracker.trackWithNinja("listing_view_change", trackInfo)
    }

    fun trackOnItemClick(trackInfo: Map<String, Any>) {
        carsTracker.trackWithNinja("ad_click", trackInfo)
    }

    fun trackSortOrderChange(trackInfo: Map<String, Any>) {
        carsTracker.trackWithNinja("sort_order_change", trackInfo)
    }

    companion object {
        /**
         * Shared by shouldShowTutorial and notifyTutorialShown; renaming it leaves stored values
         * unread, so users fall back to the gatekeeper default.
         */
        private const val SHARED_PREFERENCES_KEY_SHOW_LIST_TUTORIAL = "ShowListTutorial"
    }
}
