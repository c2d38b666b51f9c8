package com.belvibex.messaging.conversation.usecase

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.message.OfferMessageUiData
import com.belvibex.messaging.message.OfferReplyMessageUiData

interface UpdateOfferMessageBeingAnsweredToUseCase {
    /**
     * Marks the given offer as the one being answered with replyOption; a null offer clears it.
     */
    operator fun invoke(
        conversation: Conversation,
        offer: OfferMessageUiData?,
        replyOption: OfferReplyMessageUiData.ReplyOption?,
    ): Conversation
}
