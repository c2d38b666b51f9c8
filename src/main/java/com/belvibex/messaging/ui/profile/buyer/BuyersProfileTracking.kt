/*
 * Defines buyer profile tracking events as a sealed hierarchy, so a when over them can cover every
 * case without an else branch; most events are singletons, and two carry a touch-point value.
 */
package com.belvibex.messaging.ui.profile.buyer

sealed class BuyersProfileTracking {
    object BuyerProfileImpression : BuyersProfileTracking()
    object BuyerProfileFavouriteAdsExpand : BuyersProfileTracking()
    object BuyerProfileFavouriteAdsCollapse : BuyersProfileTracking()
    object BuyerProfileFavouriteAdsClick : BuyersProfileTracking()
    object BuyerProfileTradeInAdsExpand : BuyersProfileTracking()
    object BuyerProfileTradeInAdsCollapse : BuyersProfileTracking()
    object BuyerProfileTradeInAdsClick : BuyersProfileTracking()
    object BuyerProfileOpenEmail : BuyersProfileTracking()
    data class AdClick(val touchPointButton: BuyersProfileAdClickTouchPointButton) : BuyersProfileTracking()
    /**
     * Unlike AdClick, this event records its touch point as a free-form String rather than a typed
     * value.
     */
    data class BuyerProfileSubscribePackage(val touchPointButton: String) : BuyersProfileTracking()
}
