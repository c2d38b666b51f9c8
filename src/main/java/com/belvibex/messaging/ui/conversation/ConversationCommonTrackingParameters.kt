/*
 * Value holder of shared conversation tracking fields, each stored as a String, even the reply
 * counts; businessModel defaults to the classifieds constant's string form.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.ui.utils.TrackingFields

data class ConversationCommonTrackingParameters(
    val adId: String,
    val businessModel: String = TrackingFields.BusinessModel.CLASSIFIEDS.toString(),
    val catL1Id: String,
    val showBubbleMakeoffer: String,
    val showOfferReply: String,
    val userType: String,
    val buyerId: String,
    val sellerId: String,
    val buyerReplyCount: String,
    val sellerReplyCount: String
)
