/*
 * Stores a list of ads in memory and replays it through getListOfAds as a single
 * ViewState.Success; calling it before setListOfAds throws, because the lateinit field is unset.
 */
package com.belvibex.verticals.cars.ad.detail.refactor.model.repository

import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.ViewState
import io.reactivex.Observable
import javax.inject.Inject

class AdDetailsMainRepositoryImpl @Inject constructor() : AdDetailsMainRepository {

    private lateinit var myListOfAds: List<Ad>
    override fun getListOfAds(): Observable<ViewState<List<Ad>>> {
        return Observable.just(ViewState.Success(myListOfAds))
    }

    override fun setListOfAds(listOfAds: List<Ad>) {
        myListOfAds = listOfAds
    }
}
