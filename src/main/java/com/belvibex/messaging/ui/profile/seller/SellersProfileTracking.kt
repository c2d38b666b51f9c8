/*
 * Lists the seller profile analytics events as singleton objects under a sealed parent, one object
 * per event.
 */
package com.belvibex.messaging.ui.profile.seller

sealed class SellersProfileTracking {
    object SellerProfileImpression : SellersProfileTracking()

    object SellerInventoryClick : SellersProfileTracking()

    object SellerWebsiteClick : SellersProfileTracking()

    object SellerHoursDropdownClick : SellersProfileTracking()

    object SellerProfilePhoneCall : SellersProfileTracking()
}
