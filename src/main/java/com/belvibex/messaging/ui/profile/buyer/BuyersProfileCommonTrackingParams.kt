/*
 * Shared fields for buyer-profile tracking events; touchPointPage defaults to "my_messages_read"
 * unless overridden.
 */
package com.belvibex.messaging.ui.profile.buyer

data class BuyersProfileCommonTrackingParams(
    val adId: String,
    val sellerId: String,
    val buyerId: String,
    val categoryId: String,
    val touchPointPage: String = "my_messages_read",
    val buyerProfileStatus: String
)
