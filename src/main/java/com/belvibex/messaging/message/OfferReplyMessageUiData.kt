/*
 * Holds display data for a reply to an offer message, linked to it by offerMessageId and keeping
 * that message's offer as previousOffer.
 */
package com.belvibex.messaging.message

import android.view.Gravity
import java.util.Date

data class OfferReplyMessageUiData(
    override val id: String,
    override val date: Date,
    override val displayDate: String,
    override val gravity: Int = Gravity.END,
    val senderId: String,
    val attachments: List<MessageUiData.Attachment> = emptyList(),
    val reply: OfferReply,
    val previousOffer: OfferMessageUiData.Offer,
    val body: String,
    val offerMessageId: String
) : MessageUiData(id, date, displayDate, gravity) {

    enum class ReplyOption {
        ACCEPT,
        REJECT,
        COUNTER_OFFER
    }

    /**
     * Each subtype passes a fixed option to the base, so replyOption always matches the subtype.
     */
    sealed class OfferReply(
        val replyOption: ReplyOption
    ) {
        data object Accept : OfferReply(ReplyOption.ACCEPT)

        data object Reject : OfferReply(ReplyOption.REJECT)

        /**
         * The counter amount is a String, unlike the Int amount in Offer.
         */
        data class CounterOffer(
            val offer: String
        ) : OfferReply(ReplyOption.COUNTER_OFFER)
    }
}
