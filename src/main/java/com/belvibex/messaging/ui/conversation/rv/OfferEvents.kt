/*
 * Events raised from offer rows; ReplyClick pairs the chosen reply option with the offer it
 * answers.
 */
package com.belvibex.messaging.ui.conversation.rv

import com.belvibex.messaging.message.OfferMessageUiData
import com.belvibex.messaging.message.OfferReplyMessageUiData

sealed class OfferEvents {
    data class ReplyClick(
        val replyOption: OfferReplyMessageUiData.ReplyOption,
        val offer: OfferMessageUiData
    ) : OfferEvents()
}
