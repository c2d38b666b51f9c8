/*
 * Implements AdRepository without any network access. Each of the four calls builds an Observable
 * that either emits one empty response or fails with a RuntimeException, depending only on the
 * status field, and wraps it with toStateAdapter.
 */
package com.belvibex.verticals.cars.myaccount.listing.repos.ad

import com.cyvolin.runtime.state.State
import com.cyvolin.runtime.state.Status
import com.miratra.toStateAdapter
import com.belvibex.verticals.base.data.net.responses.AdActivateResponse
import com.belvibex.verticals.base.data.net.responses.BaseResponse
import io.reactivex.Observable

class AdFakeRepository(
  var status: Status = Status.Success,
) : AdRepository {

  override fun refreshAd(criteria: AdRepository.Criteria): Observable<State<BaseResponse>> {
    return emitStatus()
  }

  override fun removeAd(criteria: AdRepository.Criteria): Observable<State<BaseResponse>> {
    return emitStatus()
  }

  override fun confirmAd(criteria: AdRepository.Criteria): Observable<State<BaseResponse>> {
    return emitStatus()
  }

  /**
   * Makes the same choice as emitStatus but inlined, because its payload is AdActivateResponse
   * rather than BaseResponse.
   */
  override fun activateAd(criteria: AdRepository.Criteria): Observable<State<AdActivateResponse>> =
    if (status == Status.Success) Observable.just(AdActivateResponse())
      .toStateAdapter()
    else
      Observable
        .error<AdActivateResponse>(RuntimeException())
        .toStateAdapter()

  private fun emitStatus(): Observable<State<BaseResponse>> {
    return if (status == Status.Success) emitSuccessStatus() else emitErrorStatus()
  }

  private fun emitSuccessStatus(): Observable<State<BaseResponse>> {
    return Observable
      .just(BaseResponse())
      .toStateAdapter()
  }

  private fun emitErrorStatus(): Observable<State<BaseResponse>> {
    return Observable
      .error<BaseResponse>(RuntimeException())
      .toStateAdapter()
  }
}
