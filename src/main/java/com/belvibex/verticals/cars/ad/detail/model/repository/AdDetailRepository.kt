package com.belvibex.verticals.cars.ad.detail.model.repository

import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.ViewState
import io.reactivex.Observable

/**
 * The ads handed to the ad page.
 */
interface AdDetailRepository {

    fun getAdDetail(): Observable<ViewState<List<Ad>>>

    fun setAdDetail(ad: List<Ad>)
}
