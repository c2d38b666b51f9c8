/*
 * Loads pages of MyAccountAd items for a paged list by calling getMyAdsList with the criteria's
 * type. Each page's ads go to the paging callback, and load status and totals are posted to the
 * networkState and listingData inherited from AbsDataSource. The first request uses
 * criteria.pageNr, and each later request uses the previous key plus one.
 */
package com.belvibex.verticals.cars.myaccount.listing

import androidx.paging.PageKeyedDataSource

import com.belvibex.verticals.base.data.net.responses.MyAdsListResponse
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belvibex.verticals.cars.listing.paging.AbsDataSource
import com.belvibex.verticals.cars.listing.paging.ListingData
import com.belvibex.verticals.cars.listing.paging.NetworkState
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd

import io.reactivex.Observable

/**
 * userSettings may be null, in which case the response flags are not stored but the list still
 * loads.
 */
class AccountAdsDataSource(
        private val carsRx2Services: CarsRx2Services,
        private val criteria: Criteria,
        private val userSettings: UserManager.LoggedInUserManager? = null,
): AbsDataSource<MyAccountAd>() {

    data class Criteria(
        val pageNr: Int,
        val type: MyAdsListResponse.Type
    ){}

    /**
     * Every fetched page, not only the first, copies the response's ranking and
     * price-recommendation flags into userSettings before the result reaches the subscriber.
     */
    fun buildObservable(pageNr: Int): Observable<MyAdsListResponse> = carsRx2Services.getMyAdsList(criteria.type.value, pageNr)
        .doOnNext { userSettings?.run {
        setHasRankingByPrice(it.canShowRankingByPrice)
        setHasRanking(it.canShowRanking)
        setHasPriceRecommendation(it.canShowPriceRecommendation)
    } }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Int>,
        callback: PageKeyedDataSource.LoadCallback<Int, MyAccountAd>
    ) {
        super.loadAfter(params, callback)
        // params.key is the page being requested and key + 1 becomes the next key, so key 3 gives
        // next key 4. A null ads list is delivered as an empty page.
        buildObservable(params.key)
            .subscribe({ res ->
                callback.onResult(res.ads ?: emptyList(), params.key + 1)
                networkState.postValue(NetworkState.LOADED)
                listingData.postValue(ListingData(page = res.page, totalAds = res.totalAds.toInt()))
            }, {
                // On error the callback is not invoked for this page; only the FAILED state is
                // posted.
                networkState.postValue(NetworkState.FAILED)
            })
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Int>,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, MyAccountAd>
    ) {
        super.loadInitial(params, callback)
        // The initial load ignores params and requests criteria.pageNr. The returned res.page is
        // passed as the previous-page key and res.page + 1 as the next key, so a response with
        // page 1 makes the first loadAfter request page 2.
        buildObservable(criteria.pageNr)
            .subscribe({ res ->
                callback.onResult(
                    res.ads ?: emptyList(),
                    res.page,
                    res.page + 1)
                networkState.postValue(NetworkState.LOADED)
                listingData.postValue(ListingData(page = res.page, totalAds = res.totalAds.toInt()))
            }, {
                networkState.postValue(NetworkState.FAILED)
            })
    }

}
