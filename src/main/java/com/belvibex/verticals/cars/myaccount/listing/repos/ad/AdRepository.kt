/*
 * Declares the actions refresh, remove, confirm and activate, each taking the ad id in a Criteria
 * and returning an Observable of State-wrapped responses.
 */
package com.belvibex.verticals.cars.myaccount.listing.repos.ad

import com.cyvolin.runtime.state.State
import com.belvibex.verticals.base.data.net.responses.AdActivateResponse
import com.belvibex.verticals.base.data.net.responses.BaseResponse
import io.reactivex.Observable

interface AdRepository {

	/**
	 * Identifies the ad that a call acts on.
	 */
	data class Criteria(
		val adId: String,
	)

	fun refreshAd(criteria: Criteria): Observable<State<BaseResponse>>

	fun removeAd(criteria: Criteria): Observable<State<BaseResponse>>

	fun confirmAd(criteria: Criteria): Observable<State<BaseResponse>>

	fun activateAd(criteria: Criteria): Observable<State<AdActivateResponse>>

}
