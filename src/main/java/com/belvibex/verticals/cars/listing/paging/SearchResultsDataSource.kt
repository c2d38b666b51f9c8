/*
 * Feeds a paged list of car search results, one page of ads at a time, to the Android Paging
 * library. loadInitial starts a coroutine in the supplied scope that picks the search parameters
 * and fetches the first page. It can then add a featured-dealer placeholder and advertisement
 * slots before handing the list to the callback and posting networkState and listingData.
 * loadAfter follows the nextPageUrl stored by the previous load, so it returns nothing until
 * loadInitial has finished. loadedAdsSize carries a running position between loads so that
 * advertisement slots continue from where the earlier pages ended.
 */
package com.belvibex.verticals.cars.listing.paging

import androidx.paging.PageKeyedDataSource
import com.common.AppProvider
import com.common.featureflag.FeatureFlag
import com.belvibex.domain.exceptions.DomainException
import com.belvibex.domain.exceptions.NetworkErrors
import com.belvibex.domain.search.lastsearch.usecase.GetLastSearchFiltersUseCase
import com.belvibex.infrastructure.net.infraExceptionHandler
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.ad.FeaturedDealerUIModel
import com.belvibex.verticals.base.data.ad.toFeaturedDealerUIModel
import com.belvibex.verticals.base.data.listing.AdListWithNoResult
import com.belvibex.verticals.cars.listing.ads.featureddealer.FeaturedDealerRepository
import com.belvibex.verticals.cars.listing.ads.featureddealer.GetFeaturedDealerResult
import com.belvibex.verticals.cars.listing.paging.util.SearchResultsDataSourceAdvertisementService
import com.belvibex.verticals.cars.startup.experiment.ReengageUserExperiment
import com.prirotro.anticorruption.domain.RemoteSearchResults
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.annotations.VisibleForTesting
import java.util.UUID

class SearchResultsDataSource(
    private val searchResultsRepo: RemoteSearchResults,
    private val criteria: SearchCriteria,
    private val scope: CoroutineScope,
    private val featuredDealerRepository: FeaturedDealerRepository,
    private val listType: ListType,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val advertisementService: SearchResultsDataSourceAdvertisementService,
    private val featureFlag: FeatureFlag = AppProvider.featureFlag,
    private val fromNotification: Boolean,
    private val getLastSearchFiltersUseCase: GetLastSearchFiltersUseCase,
    private val reengageUserExperiment: ReengageUserExperiment
) : AbsDataSource<Ad>() {
    /**
     * Null until a page has been fetched, and set back to null when the server reports no further
     * page; loadAfter treats null as the end of the list.
     */
    private var nextPageUrl: String? = null

    /**
     * Failures in either load path go through handleError, so a failed fetch posts a network state
     * and never calls the paging callback.
     */
    private val onErrorFetchSearchResults = infraExceptionHandler {
        handleError(it)
    }
    private val onErrorLoadAfterSearchResults = infraExceptionHandler {
        handleError(it)
    }

    /**
     * Only the raw server ads are checked here, not the list with inserted slots. The result is
     * EMPTY_RESPONSE only when the flag is on and ads is null or empty; otherwise it is LOADED.
     */
    private fun checkResultResponse(result: AdListWithNoResult) {
        if ((result.ads?.isNotEmpty() == true) || !AppProvider.featureFlag.isOn(
                "CARS-43400"
            )
        ) {
            networkState.postValue(NetworkState.LOADED)
        } else {
            networkState.postValue(NetworkState.EMPTY_RESPONSE)
        }
    }
    /**
     * Loads the dealer with criteria.params, not with the parameters from getSearchParameters. The
     * list comes back unchanged unless the load succeeds and the dealer has at least one advert.
     */
    private suspend fun getListWithAvailableFeaturedDealerAds(
        adsList: List<Ad>,
        listType: ListType
    ): List<Ad> {
        val featuredDealerResult =
            featuredDealerRepository.loadFeaturedDealer(criteria.params, emptyList())
        return if (featuredDealerResult is GetFeaturedDealerResult.Success && featuredDealerResult.featuredDealer.toFeaturedDealerUIModel().adverts.isNotEmpty()) {
            insertFeaturedDealerSlot(
                list = adsList,
                featuredDealerUIModel = featuredDealerResult.featuredDealer.toFeaturedDealerUIModel(),
                listType = listType
            )
        } else {
            adsList
        }
    }
    /**
     * The emptiness check uses the raw page, so an empty page gives an empty list even when a
     * featured-dealer placeholder was added to list. Slot insertion starts at position 0 because
     * this handles the first page.
     */
    private suspend fun handleBaxterAdsIfEnabled(ads: List<Ad>?, list: List<Ad>): List<Ad> =
        withContext(dispatcher) {
            if (!ads.isNullOrEmpty()) {
                if (isBaxterEnabled())
                    advertisementService.insertAdvertisementSlotsInto(list, 0)
                else {
                    list
                }
            } else {
                emptyList()
            }
        }
    /**
     * With the flag on, failures are split into connectivity failures and server failures; with it
     * off, every failure is FAILED.
     */
    private fun handleError(exception: DomainException) {
        if (AppProvider.featureFlag.isOn("CARS-43400")) {
            manageAbsDataSourceErrors(exception)
        } else {
            networkState.postValue(NetworkState.FAILED)
        }
    }
    /**
     * With the flag off, the ads pass through unchanged. A null ads list gives an empty list in
     * both cases and never reaches the dealer repository.
     */
    private suspend fun handleFeaturedDealerIfEnabled(ads: List<Ad>?): List<Ad> =
        withContext(dispatcher) {
            if (!featureFlag.isOn("CARS-31623")) {
                return@withContext ads ?: emptyList()
            }
            getListWithAvailableFeaturedDealerAds(
                adsList = ads ?: return@withContext emptyList(),
                listType = listType
            )
        }
    /**
     * Returns a new list and leaves the input list unchanged. Each placeholder gets a random UUID,
     * so its id never collides with an earlier one.
     */
    private fun insertFeaturedDealerSlot(
        list: List<Ad>,
        featuredDealerUIModel: FeaturedDealerUIModel,
        listType: ListType
    ): MutableList<Ad> {
        val workingList: MutableList<Ad> = list.toMutableList()
        val featuredDealerPosition = when (listType) {
            ListType.SIMPLE -> featuredDealerUIModel.info.placement.simple
            ListType.MOSAIC -> featuredDealerUIModel.info.placement.mosaic
            ListType.GALLERY -> featuredDealerUIModel.info.placement.gallery
        }
        // Placeholder ad that only carries the featured dealer slot
        val featuredDealerEmptyAd = Ad(
            id = UUID.randomUUID().toString(),
            title = "",
            featuredDealer = featuredDealerUIModel,
            isFeaturedDealerSlot = true,
            userId = "",
            numericUserId = "",
            adFeatures = emptyList()
        )
        // For example, with five ads and a placement of 3, the placeholder goes to index 3 and the
        // fourth ad moves to index 4. A placement of 8 appends the placeholder at index 5.
        if (featuredDealerPosition < list.size) {
            workingList.add(featuredDealerPosition, featuredDealerEmptyAd)
        } else {
            workingList.add(featuredDealerEmptyAd)
        }
        return workingList
    }
    internal fun isBaxterEnabled(): Boolean {
        return AppProvider.featureFlag.isOn("CARS-37543")
    }
    private fun manageAbsDataSourceErrors(exception: DomainException) {
        // No internet, network failure and IO errors map to FAILED; every other DomainException
        // maps to SERVER_FAIL.
        when (exception) {
            is NetworkErrors.NoInternet,
            is NetworkErrors.NetworkFailure,
            is NetworkErrors.IOError -> networkState.postValue(NetworkState.FAILED)
            else -> networkState.postValue(NetworkState.SERVER_FAIL)
        }
    }
    @VisibleForTesting
    suspend fun getSearchParameters(): Map<String, String> {
        // The last-search filters are used only when the experiment is on, the list was opened
        // from a notification, and the stored filters are not empty. The use case is not called at
        // all when the experiment is off.
        return if (reengageUserExperiment.isExperimentOn()) {
            val lastSearchFilters = getLastSearchFiltersUseCase()
            if (fromNotification && lastSearchFilters.isNotEmpty()) {
                lastSearchFilters
            } else {
                criteria.params
            }
        } else {
            criteria.params
        }
    }
    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, Ad>
    ) {
        // Calls the base class first, before any fetch starts.
        super.loadAfter(params, callback)
        if (nextPageUrl != null) {
            scope.launch(onErrorLoadAfterSearchResults + dispatcher) {
                val result = searchResultsRepo.fetchNextPage(
                    nextPageUrl!!
                )
                // Stored before the results are delivered, so the next loadAfter follows the new
                // URL or stops if it is null.
                nextPageUrl = result.nextPageUrl
                val ads =
                    withContext(dispatcher) {
                        result.ads ?: emptyList()
                    }
                // startPosition lets the advertisement service place this page's slots relative to
                // the items already loaded instead of restarting at 0.
                val list = withContext(dispatcher) {
                    if (isBaxterEnabled()) {
                        advertisementService.insertAdvertisementSlotsInto(
                            list = ads,
                            startPosition = loadedAdsSize
                        )
                    } else {
                        ads
                    }
                }
                // Only the raw ad count is added. After loadInitial the counter holds the first
                // list's size including inserted slots, so a first list of 20 ads plus 2 slots
                // followed by a 20-ad page leaves 42.
                loadedAdsSize += ads.size
                // The next key is the page number plus one, while the actual request follows
                // nextPageUrl.
                callback.onResult(list, result.page + 1)
                networkState.postValue(NetworkState.LOADED)
                listingData.postValue(
                    ListingData(
                        searchUrl = result.searchUrl,
                        searchLabels = result.searchLabels,
                        mobileLabels = result.mobileLabels,
                        page = result.page,
                        totalAds = result.totalAds ?: 0,
                        nextPageUrl = result.nextPageUrl,
                        isObservedSearch = result.isObservedSearch,
                        criteriaChanged = result.criteriaChanged,
                    )
                )
            }
        } else {
            // Delivering an empty list with a null next key tells the Paging library that no more
            // pages exist.
            callback.onResult(emptyList(), null)
            networkState.postValue(NetworkState.LOADED)
        }
    }
    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, Ad>
    ) {
        super.loadInitial(params, callback)
        // Everything after this runs asynchronously on the dispatcher. The Paging library waits
        // for the callback instead of a return value.
        scope.launch(onErrorFetchSearchResults + dispatcher) {
            val searchParameters = getSearchParameters()
            val result = searchResultsRepo.fetchFirstPage(searchParameters)
            nextPageUrl = result.nextPageUrl
            // The featured-dealer step runs before the advertisement step, so advertisement slots
            // are inserted into a list that may already contain the dealer placeholder.
            val ads = handleFeaturedDealerIfEnabled(result.ads)
            val list = handleBaxterAdsIfEnabled(result.ads, ads)
            loadedAdsSize = list.size
            // The page number is reported as the previous key and the page number plus one as the
            // next key.
            callback.onResult(list, result.page, result.page + 1)
            // Posted after the callback has received the list.
            checkResultResponse(result)
            listingData.postValue(
                ListingData(
                    searchUrl = result.searchUrl,
                    searchLabels = result.searchLabels,
                    mobileLabels = result.mobileLabels,
                    page = result.page,
                    totalAds = result.totalAds ?: 0,
                    nextPageUrl = result.nextPageUrl,
                    isObservedSearch = result.isObservedSearch,
                    criteriaChanged = result.criteriaChanged,
                )
            )
        }
    }
    /**
     * params feeds both the default first-page request and the featured-dealer request.
     */
    data class SearchCriteria(
        val params: Map<String, String> = emptyMap(),
        val nextUrl: String?
    )
    /**
     * Selects which placement field of the featured dealer decides the slot index.
     */
    enum class ListType {
        SIMPLE, MOSAIC, GALLERY
    }
    /**
     * Written inside coroutines on the dispatcher and read again by later loads, so it is marked
     * volatile to keep the latest value visible across threads.
     */
    @Volatile
    private var loadedAdsSize = 0

}
