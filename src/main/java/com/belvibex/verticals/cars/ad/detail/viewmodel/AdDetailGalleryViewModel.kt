/*
 * Exposes an ad's image list to the gallery view. getAdImages reads the list from the repository
 * and publishes it on imagesLiveData, while setAdImages only hands a list to the repository.
 */
package com.belvibex.verticals.cars.ad.detail.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.belvibex.verticals.cars.ad.detail.model.repository.AdDetailGalleryRepository
import com.belvibex.verticals.cars.mvvm.viewmodel.MvvmViewModel
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class AdDetailGalleryViewModel @Inject constructor(
    application: Application,
    private var adDetailGalleryRepository: AdDetailGalleryRepository
) : MvvmViewModel(application) {

    var imagesLiveData: MutableLiveData<List<String>> = MutableLiveData()

    fun getAdImages(){
        adDetailGalleryRepository.getAdImages()
            .compose(applySchedulers())
            .subscribe { imagesLiveData.postValue(it) }
            .addTo(compositeDisposable)
    }

    fun setAdImages(images: List<String>) {
        adDetailGalleryRepository.setAdImages(images)
    }


}
