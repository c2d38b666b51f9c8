package com.belvibex.verticals.cars.myaccount.listing.views.home

import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import javax.inject.Inject

/**
 * The my-account hub's events (AccountTracking), sent through the event tracker from the hub's page.
 */
class AccountTracker @Inject constructor(private val eventTracker: EventTracker) {

    fun trackHelp() = track(AccountTracking.Help)

    private fun track(event: AccountTracking) = when (event) {
        AccountTracking.Help -> eventTracker.track("help", EventType.EVENT, mapOf("touch_point_page" to "my_account"))
    }
}
