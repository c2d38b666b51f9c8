/*
 * Tracking values naming which buyer-profile ad list was clicked; each constant reports its
 * trackingName string.
 */
package com.belvibex.messaging.ui.profile.buyer

import com.belvibex.tracking.annotation.TrackingEnumParam

enum class BuyersProfileAdClickTouchPointButton(override val trackingName: String) : TrackingEnumParam {
    BUYER_PROFILE_FAVOURITE_ADS("buyer_profile_favourite_ads"),
    BUYER_PROFILE_TRADE_IN_ADS("buyer_profile_trade-in_ads")
}
