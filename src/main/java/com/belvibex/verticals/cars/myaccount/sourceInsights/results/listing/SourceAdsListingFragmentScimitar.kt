/*
 * Binds the fragment's view model and observer. It gets the view model from ViewModelProviders
 * with the fragment's injected factory, so injection must run first, and it forwards each observer
 * state callback to showAds, showError or showLoading.
 */
package com.belvibex.verticals.cars.myaccount.sourceInsights.results.listing

import androidx.lifecycle.ViewModelProviders
import com.cyvolin.runtime.state.StateError
import com.cyvolin.runtime.state.StateObserver

class `SourceAdsListingFragment$$Scimitar`(target: SourceAdsListingFragment) {
    init {
        target.mAdsViewModel = ViewModelProviders.of(target, target.viewModelFactory).get(SourceAdsListingViewModel::class.java)
        target.mObserver = object : StateObserver<AdsData>() {
            override fun onSuccess(data: AdsData) {
                target.showAds(adsData = data)
            }

            override fun onError(error: StateError) {
                target.showError(stateError = error)
            }

            override fun onLoading() {
                target.showLoading()
            }
        }
    }
}
