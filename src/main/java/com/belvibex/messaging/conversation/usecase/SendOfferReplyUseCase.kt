/*
 * Contract for replying to an offer message in a conversation; the suspending call returns both
 * the conversation and the reply message, wrapped in AsyncValue.
 */
package com.belvibex.messaging.conversation.usecase

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.message.MessageUiData
import com.belvibex.messaging.message.OfferMessageUiData
import com.belvibex.messaging.message.OfferReplyMessageUiData
import com.belvibex.messaging.utils.udf.AsyncValue

interface SendOfferReplyUseCase {

    /**
     * Attachments default to an empty list, so a reply without files needs no argument for them.
     */
    suspend operator fun invoke(
        conversation: Conversation,
        offer: OfferMessageUiData,
        response: OfferReplyMessageUiData.OfferReply,
        attachments: List<MessageUiData.Attachment> = emptyList(),
    ): AsyncValue<Result>

    data class Result(
        val conversation: Conversation,
        val offerReply: OfferReplyMessageUiData,
    )
}
