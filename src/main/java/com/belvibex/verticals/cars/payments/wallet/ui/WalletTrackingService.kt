/*
 * Sends one page-view event for the wallet screen to the shared tracking service; the injected
 * constructor lets Dagger build it.
 */
package com.belvibex.verticals.cars.payments.wallet.ui

import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.base.trackers.Type
import com.belviria.domain.TrackingService
import javax.inject.Inject

class WalletTrackingService @Inject constructor(private val trackingService: TrackingService) {

    fun trackScreenView() {
        trackingService.track(TrackerInfo("payments_wallet", type = Type.PAGE_VIEW))
    }
}
