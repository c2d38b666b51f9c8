/*
 * Resolves where a URL should redirect. The use case result runs through applySchedulers, and each
 * emitted redirection goes to DeepLinkingControlFlow, which posts it into liveData. The
 * subscription is kept in compositeDisposable, so it ends with the view model.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.viewmodels

import android.app.Application
import com.belvibex.verticals.cars.deeplinks.viewmodel.controlflow.DeepLinkingControlFlow
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.GetDeepLinkingDataUseCase
import com.belvibex.verticals.cars.deeplinks.viewmodel.viewdata.DeepLinkingViewData
import com.belvibex.verticals.cars.mvvm.viewmodel.MvvmViewModel
import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class DeepLinkingViewModel @Inject constructor(
    application: Application,
    private val getDeepLinkingDataUseCase: GetDeepLinkingDataUseCase
) : MvvmViewModel(application) {

    val liveData: OneShotLiveData<DeepLinkingViewData> = OneShotLiveData()

    /**
     * Returns the same liveData field on every call, so callers can observe it right away. Each
     * call adds one more subscription that writes into it.
     */
    fun getDeepLinkingRedirection(url: String): OneShotLiveData<DeepLinkingViewData> {
        getDeepLinkingDataUseCase.execute(url)
            .compose(applySchedulers())
            .subscribe { redirection ->
                DeepLinkingControlFlow.notifyViewWithDeepLinkingRedirection(liveData, redirection)
            }
            .addTo(compositeDisposable)
        return liveData
    }
}
