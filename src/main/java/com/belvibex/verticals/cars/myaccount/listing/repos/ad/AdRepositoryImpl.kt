/*
 * Implements AdRepository by passing the criteria's ad id to the matching CarsRx2Services call. It
 * then runs that call through withIdleResource and toStateAdapter, so callers get an Observable of
 * State.
 */
package com.belvibex.verticals.cars.myaccount.listing.repos.ad

import com.cyvolin.runtime.state.State
import com.miratra.toStateAdapter
import com.miratra.withIdleResource
import com.belvibex.verticals.base.data.net.responses.AdActivateResponse
import com.belvibex.verticals.base.data.net.responses.BaseResponse
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The account's ad actions over the REST account API, one call per action.
 */
class AdRepositoryImpl @Inject constructor(
    private val carsServices: CarsRx2Services
) : AdRepository {

    /**
     * Only the ad id of the criteria is sent.
     */
    override fun refreshAd(criteria: AdRepository.Criteria): Observable<State<BaseResponse>> =
        carsServices.refreshAd(criteria.adId).withIdleResource().toStateAdapter()

    override fun removeAd(criteria: AdRepository.Criteria): Observable<State<BaseResponse>> =
        carsServices.removeAd(criteria.adId).withIdleResource().toStateAdapter()

    override fun confirmAd(criteria: AdRepository.Criteria): Observable<State<BaseResponse>> =
        carsServices.confirmAd(criteria.adId).withIdleResource().toStateAdapter()

    /**
     * Same chain as the others, but the state carries the activation response type instead of
     * BaseResponse.
     */
    override fun activateAd(criteria: AdRepository.Criteria): Observable<State<AdActivateResponse>> =
        carsServices.activateAd(criteria.adId).withIdleResource().toStateAdapter()
}
