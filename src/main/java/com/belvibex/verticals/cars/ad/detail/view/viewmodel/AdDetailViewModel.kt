/*
 * Turns ad page actions into state and one-shot events. ShowAd publishes, as state, the loan that
 * the financing handler offers for the ad. A financing header click builds the financing page
 * address, tracks the click and emits an event to open that page. State goes through
 * MutableLiveData, so the last loan is replayed to new observers, while the open-page event goes
 * through OneShotLiveData.
 */
package com.belvibex.verticals.cars.ad.detail.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.financing.FinancingHandler
import com.belvibex.verticals.cars.ad.detail.financing.di.FinancingScreenAdDetail
import com.belvibex.verticals.cars.ad.detail.financing.domain.FinancingAdUrlBuilder
import com.belvibex.verticals.cars.ad.detail.view.AdDetailContract
import com.belvibex.verticals.cars.ad.detail.view.tracking.FinancingCalculatorEvents
import com.belvibex.verticals.cars.ad.detail.view.tracking.track
import com.belvibex.verticals.cars.ad.detail.view.viewmodel.mapper.AdDetailDSAMapper
import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData
import com.common.android.BuildFlavor
import com.dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The ad page's actions: the financing header or banner opens the financing page with the loan
 * offered for the ad.
 */
class AdDetailViewModel @Inject constructor(
    @IoDispatcher defaultScope: CoroutineDispatcher,
    @FinancingScreenAdDetail private val financingHandler: FinancingHandler,
    private val eventTracker: EventTracker,
    adDetailDSAMapper: AdDetailDSAMapper,
    private val financingAdUrlBuilder: FinancingAdUrlBuilder,
    @BuildFlavor private val flavor: String,
) : ViewModel() {

    private val _adDetailEvent = OneShotLiveData<AdDetailContract.Event>()
    val adDetailEvent: LiveData<AdDetailContract.Event> = _adDetailEvent

    private val _adDetailState = MutableLiveData<AdDetailContract.State>()
    val adDetailState: LiveData<AdDetailContract.State> = _adDetailState

    /**
     * Both branches read the loan from financingHandler.loanFor. ShowAd stores the result even
     * when it is null, and the state then holds no loan.
     */
    fun invokeAction(action: AdDetailContract.Action) {
        when (action) {
            is AdDetailContract.Action.FinancingHeaderClick -> onFinancingHeaderClick(action.ad)
            is AdDetailContract.Action.ShowAd -> _adDetailState.value = AdDetailContract.State(financingHandler.loanFor(action.ad))
        }
    }

    /**
     * Stops silently at the first missing piece: a null ad, no loan for the ad, or no target URL.
     * In each of those cases nothing is tracked or emitted.
     */
    private fun onFinancingHeaderClick(ad: Ad?) {
        ad ?: return
        val loan = financingHandler.loanFor(ad) ?: return
        val url = financingHandler.targetUrl() ?: return
        // The flavor decides which builder method adds the loan amount, period and ad to the
        // query. Every flavor other than the one compared here uses the second method.
        val target = if (flavor == "otomoto") {
            financingAdUrlBuilder.applyQueries(url, loan.creditValue, loan.period, ad)
        } else {
            financingAdUrlBuilder.applyQueriesAutovit(url, loan.creditValue, loan.period, ad)
        }
        // The click is tracked with the finished target address, so the tracked URL and the opened
        // URL are the same string.
        track(eventTracker, FinancingCalculatorEvents.FinanceAnchorClick, mapOf("ad_id" to ad.id, "financing_target" to target))
        _adDetailEvent.value = AdDetailContract.Event.OpenFinancingPage(target)
    }
}
