/*
 * Holds the display data for a chat message carrying a price offer, passing the shared fields to
 * MessageUiData and defaulting gravity to END.
 */
package com.belvibex.messaging.message

import android.view.Gravity
import java.util.Date

data class OfferMessageUiData(
    override val id: String,
    override val date: Date,
    override val displayDate: String,
    override val gravity: Int = Gravity.END,
    val body: String,
    val senderId: String,
    val attachments: List<MessageUiData.Attachment> = emptyList(),
    val offer: Offer,
    val shouldShowOfferReply: Boolean,
    val selectedReplyOption: OfferReplyMessageUiData.ReplyOption? = null,
) : MessageUiData(id, date, displayDate, gravity) {

    /**
     * Also used by OfferReplyMessageUiData as the previous offer.
     */
    data class Offer(
        val amount: Int,
        val currency: String
    )
}
