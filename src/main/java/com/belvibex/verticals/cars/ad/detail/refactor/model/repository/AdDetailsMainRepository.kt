package com.belvibex.verticals.cars.ad.detail.refactor.model.repository

import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.ViewState
import io.reactivex.Observable

/**
 * The list of ads handed from a listing to the ad pager.
 */
interface AdDetailsMainRepository {

    fun getListOfAds(): Observable<ViewState<List<Ad>>>

    fun setListOfAds(listOfAds: List<Ad>)
}
