/*
 * Backs the account ads list screen by firing a one-shot tooltip event and sending a tracking
 * event for the ad list type being viewed.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.ads.vm

import com.belvibex.verticals.base.data.net.responses.MyAdsListResponse
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData
import com.belvibex.adapter_livedata.AutoDisposeViewModel
import javax.inject.Inject

class AccountAdsListViewModel @Inject
constructor(private val carsTracker: CarsTracker) : AutoDisposeViewModel() {

  private val tooltipLiveData = OneShotLiveData<Any>()

  // Emits true through the one-shot LiveData that getTooltipLiveData returns.
  fun showTooltip() = tooltipLiveData.setValue(true)

  fun getTooltipLiveData(): OneShotLiveData<Any> = tooltipLiveData


  // Maps each list type to a fixed event name, e.g. Archive is sent as my_ads_closed; the when has
  // no else, so it must cover every type.
  fun track(type: MyAdsListResponse.Type) =
    carsTracker.trackWithNinja(
      when (type) {
        MyAdsListResponse.Type.Moderated -> "my_ads_moderated"
        MyAdsListResponse.Type.Archive -> "my_ads_closed"
        MyAdsListResponse.Type.Waiting -> "my_ads_pending"
        MyAdsListResponse.Type.Active -> "my_ads_active"
        MyAdsListResponse.Type.Draft -> "my_ads_drafted"
      }
    )
}
