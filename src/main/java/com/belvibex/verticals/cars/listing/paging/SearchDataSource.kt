/*
 * Loads car ads page by page for the paged list: the first page from a search with the criteria's
 * parameters, each later page from the next page URL that the previous response gave. Each
 * successful response posts LOADED and the response's listing data, and a null ads list or total
 * becomes empty or zero; a failed request posts FAILED and does not call the paging callback.
 */
package com.belvibex.verticals.cars.listing.paging

import androidx.paging.PageKeyedDataSource
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.listing.AdListWithNoResult
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import io.reactivex.functions.Consumer

class SearchDataSource(private val carsRx2Services: CarsRx2Services, private val criteria: SearchCriteria?) : AbsDataSource<Ad>() {
    /**
     * Set by each response; the Int page keys handed to the callbacks are not used to fetch, this
     * URL is.
     */
    var nextPageUrl: String? = null

    override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, Ad>) {
        super.loadAfter(params, callback)

        nextPageUrl?.let { next ->
            carsRx2Services.getNextAdsWithResult(next)
                    .subscribe(Consumer<AdListWithNoResult> {
                        nextPageUrl = it.nextPageUrl
                        callback.onResult(it.ads ?: emptyList(), it.page + 1)

                        networkState.postValue(NetworkState.LOADED)
                        listingData.postValue(ListingData(
                                it.searchUrl,
                                it.searchLabels,
                                it.mobileLabels,
                                it.page,
                                it.totalAds ?: 0,
                                nextPageUrl = it.nextPageUrl,
                                isObservedSearch = it.isObservedSearch,
                                criteriaChanged = it.criteriaChanged
                        ))
                    }, Consumer<Throwable> { networkState.postValue(NetworkState.FAILED) })
        } ?: run {
            // With no next URL, an empty page and a null key end paging. Example: page 2 comes
            // back with no next URL, yet its key 3 still brings one more call, which lands here.
            callback.onResult(emptyList(), null)
            networkState.postValue(NetworkState.LOADED)
        }
    }

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, Ad>) {
        super.loadInitial(params, callback)

        carsRx2Services.getAds(criteria?.params)
                .subscribe(Consumer<AdListWithNoResult> {
                    nextPageUrl = it.nextPageUrl
                    // The response's page becomes the previous key and page + 1 the next, so a
                    // first page numbered 1 hands key 2 to the first loadAfter.
                    callback.onResult(it.ads ?: emptyList(), it.page, it.page + 1)
                    networkState.postValue(NetworkState.LOADED)
                    listingData.postValue(ListingData(
                            it.searchUrl,
                            it.searchLabels,
                            it.mobileLabels,
                            it.page,
                            it.totalAds ?: 0,
                            nextPageUrl = it.nextPageUrl,
                            isObservedSearch = it.isObservedSearch,
                            criteriaChanged = it.criteriaChanged,
                            spellcheck = it.spellcheck
                    ))
                }, Consumer<Throwable> { networkState.postValue(NetworkState.FAILED) })
    }

    data class SearchCriteria(val params: Map<String, String>? = emptyMap(),
                              val nextUrl: String?)
}
