/*
 * Returns a copy of a conversation in which the reply option is set on at most the one matching
 * offer message and cleared on every other offer. Rows that are not offers are kept as they are.
 */
package com.belvibex.messaging.impl.conversation.usecase

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.conversation.usecase.UpdateOfferMessageBeingAnsweredToUseCase
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.message.OfferMessageUiData
import com.belvibex.messaging.message.OfferReplyMessageUiData
import javax.inject.Inject

class UpdateOfferMessageBeingAnsweredToUseCaseImpl @Inject constructor() : UpdateOfferMessageBeingAnsweredToUseCase {

    /**
     * Only one offer is answered at a time: the given offer gets the reply option and every other
     * offer loses its own.
     */
    override fun invoke(
        conversation: Conversation,
        offer: OfferMessageUiData?,
        replyOption: OfferReplyMessageUiData.ReplyOption?,
    ): Conversation =
        conversation.copy(
            messages = conversation.messages.map { item ->
                if (item is MessageListItem.Offer) {
                    // A null offer gives a null id to compare with, so the option is cleared on
                    // every offer whose own id is not null. A null replyOption clears it on the
                    // matching offer as well.
                    val selected = if (item.message.id == offer?.id) replyOption else null
                    // Both the row and its message are copied, so the conversation that was passed
                    // in keeps its old selection.
                    item.copy(message = item.message.copy(selectedReplyOption = selected))
                } else {
                    item
                }
            },
        )
}
