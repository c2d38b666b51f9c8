/*
 * Each public method names one event and hands it, with the current screen state, to one private
 * helper. That helper derives the shared parameters and passes both to the event tracker.
 */
package com.belvibex.messaging.ui.profile.seller

import com.belvibex.messaging.profile.seller.SellersProfile
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.tracking.implementation.EventTracker
import javax.inject.Inject

/**
 * Tracks the seller profile; the seller id is known once the profile has loaded.
 */
class SellersProfileTracker @Inject constructor(
    private val tracker: EventTracker,
) {
    /**
     * The seller id is the loaded profile's numeric id. It is an empty string while loading, on
     * failure, or when that id is null. The ad and buyer ids are always sent empty.
     */
    private fun track(event: SellersProfileTracking, state: SellersProfileState) {
        val profile = (state.sellersProfile as? AsyncValue.Success<SellersProfile>)?.data
        tracker.track(
            event,
            SellersProfileTrackingCommonParams(adId = "", sellerId = profile?.sellerNumericId.orEmpty(), buyerId = ""),
        )
    }

    fun sellerProfileImpression(state: SellersProfileState) = track(SellersProfileTracking.SellerProfileImpression, state)

    fun sellerInventoryClick(state: SellersProfileState) = track(SellersProfileTracking.SellerInventoryClick, state)

    fun sellerWebsiteClick(state: SellersProfileState) = track(SellersProfileTracking.SellerWebsiteClick, state)

    fun sellerHoursDropdownClick(state: SellersProfileState) = track(SellersProfileTracking.SellerHoursDropdownClick, state)

    fun sellerProfilePhoneCall(state: SellersProfileState) = track(SellersProfileTracking.SellerProfilePhoneCall, state)
}
