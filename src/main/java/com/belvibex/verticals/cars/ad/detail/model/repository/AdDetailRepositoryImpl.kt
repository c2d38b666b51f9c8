/*
 * Keeps an ad list in memory and returns it as a one-item Success stream; setAdDetail must run
 * first, since reading the unset lateinit field throws.
 */
package com.belvibex.verticals.cars.ad.detail.model.repository

import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.ViewState
import io.reactivex.Observable
import javax.inject.Inject

class AdDetailRepositoryImpl @Inject constructor() : AdDetailRepository {

    private lateinit var adDetail: List<Ad>
    override fun getAdDetail(): Observable<ViewState<List<Ad>>> {
        return Observable.just(ViewState.Success(adDetail))
    }

    override fun setAdDetail(ad: List<Ad>) {
        this.adDetail = ad
    }
}
