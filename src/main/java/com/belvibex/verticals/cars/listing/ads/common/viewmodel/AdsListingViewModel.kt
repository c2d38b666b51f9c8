/*
 * Exposes the repository's list of ads as LiveData. getAdsListing subscribes to the repository
 * stream and republishes each loading, success or error state into adsListingLiveData.
 * setAdsListing passes a list back to the repository.
 */
package com.belvibex.verticals.cars.listing.ads.common.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.ViewState
import com.belvibex.verticals.cars.ad.detail.refactor.model.repository.AdDetailsMainRepository
import com.belvibex.verticals.cars.mvvm.viewmodel.MvvmViewModel
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class AdsListingViewModel @Inject constructor(
    application: Application,
    private val adDetailsMainRepository: AdDetailsMainRepository
) : MvvmViewModel(application) {

    var adsListingLiveData = MutableLiveData<ViewState<List<Ad>>>()

    /**
     * Each call starts a new subscription, which is added to compositeDisposable. States are sent
     * with postValue, which may be called off the main thread.
     */
    fun getAdsListing() {
        adDetailsMainRepository
            .getListOfAds()
            .compose(applySchedulers())
            .subscribe { viewState ->
                when (viewState) {
                    is ViewState.Loading -> adsListingLiveData.postValue(ViewState.Loading)
                    is ViewState.Success -> adsListingLiveData.postValue(ViewState.Success(viewState.data))
                    is ViewState.Error -> adsListingLiveData.postValue(ViewState.Error(exception = Exception("Error getting data.")))
                }
            }.addTo(compositeDisposable)

    }

    /**
     * Only hands the list to the repository and does not touch adsListingLiveData.
     */
    fun setAdsListing(ads: List<Ad>) {
        adDetailsMainRepository.setListOfAds(ads)
    }

}
