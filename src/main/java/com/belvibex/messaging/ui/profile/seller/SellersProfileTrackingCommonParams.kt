/*
 * Carries the ad, seller and buyer ids used for tracking, plus a default page name.
 */
package com.belvibex.messaging.ui.profile.seller

data class SellersProfileTrackingCommonParams(
    val adId: String,
    val sellerId: String,
    val buyerId: String,
    val touchPointPage: String = "my_messages_read"
)
