/*
 * Turns a chosen deep-link redirection into the single view event that carries it.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.controlflow

import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.DeepLinkingRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.viewdata.DeepLinkingViewData
import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData

object DeepLinkingControlFlow {

    /** Hands the view the redirection to run, once. */
    @JvmStatic
    fun notifyViewWithDeepLinkingRedirection(
        liveData: OneShotLiveData<DeepLinkingViewData>,
        redirection: DeepLinkingRedirection
    ) {
        // The event RedirectToDeepLink tells the observing view to run the redirection packed with
        // it.
        liveData.value = DeepLinkingViewData(DeepLinkingViewData.Event.RedirectToDeepLink, redirection)
    }
}
