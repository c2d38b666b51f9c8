/*
 * Sends buyer-profile analytics events. Every event carries the same common parameters, read from
 * the current screen state and the signed-in session. Each public method picks one
 * BuyersProfileTracking case and passes it, with the state, to the private track. That method
 * builds BuyersProfileCommonTrackingParams and hands both to tracker.track.
 */
package com.belvibex.messaging.ui.profile.buyer

import com.belvibex.domain.account.Session
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.tracking.implementation.EventTracker
import javax.inject.Inject

/**
 * Tracks the buyer profile with the ad, the seller (the signed-in user), the buyer and the profile's insights mode.
 */
class BuyersProfileTracker @Inject constructor(
    private val tracker: EventTracker,
    private val session: Session,
) {
    /**
     * This works in any state. Until the profile loads, adId, buyerId, categoryId and
     * buyerProfileStatus are empty strings, and sellerId is empty when nobody is signed in. The
     * status is the insights mode's name in lower case, so a mode named X_Y is sent as x_y.
     */
    private fun track(event: BuyersProfileTracking, state: BuyersProfileState) {
        val profile = (state.buyersProfile as? AsyncValue.Success<BuyersProfileUiData>)?.data
        tracker.track(
            event,
            BuyersProfileCommonTrackingParams(
                adId = profile?.adId.orEmpty(),
                sellerId = session.getCurrentUser()?.id.orEmpty(),
                buyerId = profile?.buyerInfo?.numericId.orEmpty(),
                categoryId = profile?.category?.id.orEmpty(),
                buyerProfileStatus = profile?.insightsMode?.name?.lowercase().orEmpty(),
            ),
        )
    }

    fun buyerProfileImpression(state: BuyersProfileState) = track(BuyersProfileTracking.BuyerProfileImpression, state)

    /**
     * The touch-point string is sent as the touch_point_button parameter when the event is mapped.
     */
    fun buyerProfileSubscribePackage(state: BuyersProfileState, touchPointButton: String) =
        track(BuyersProfileTracking.BuyerProfileSubscribePackage(touchPointButton), state)

    fun adClick(state: BuyersProfileState, touchPointButton: BuyersProfileAdClickTouchPointButton) =
        track(BuyersProfileTracking.AdClick(touchPointButton), state)

    fun buyerProfileFavouriteAdsExpand(state: BuyersProfileState) = track(BuyersProfileTracking.BuyerProfileFavouriteAdsExpand, state)

    fun buyerProfileFavouriteAdsCollapse(state: BuyersProfileState) = track(BuyersProfileTracking.BuyerProfileFavouriteAdsCollapse, state)

    fun buyerProfileFavouriteAdsClick(state: BuyersProfileState) = track(BuyersProfileTracking.BuyerProfileFavouriteAdsClick, state)

    fun buyerProfileTradeInAdsExpand(state: BuyersProfileState) = track(BuyersProfileTracking.BuyerProfileTradeInAdsExpand, state)

    fun buyerProfileTradeInAdsCollapse(state: BuyersProfileState) = track(BuyersProfileTracking.BuyerProfileTradeInAdsCollapse, state)

    fun buyerProfileTradeInAdsClick(state: BuyersProfileState) = track(BuyersProfileTracking.BuyerProfileTradeInAdsClick, state)

    fun buyerProfileOpenEmail(state: BuyersProfileState) = track(BuyersProfileTracking.BuyerProfileOpenEmail, state)
}
