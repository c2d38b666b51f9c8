package com.belvibex.verticals.cars.ad.detail.view

import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.financing.FinancingLoanUiModel

/**
 * What the ad page shows (State), what it must do once (Event) and what the user did (Action).
 */
interface AdDetailContract {

    /**
     * The financing header of the page; null hides it.
     */
    data class State(val financingHeader: FinancingLoanUiModel? = null)

    sealed interface Event {
        data class OpenFinancingPage(val url: String) : Event
    }

    sealed interface Action {
        data class FinancingHeaderClick(val ad: Ad?) : Action

        /** An ad is shown: the page's state follows it (its financing header). */
        data class ShowAd(val ad: Ad) : Action
    }
}
