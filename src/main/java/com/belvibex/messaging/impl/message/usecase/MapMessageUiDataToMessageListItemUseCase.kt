/*
 * Converts message UI data into the list rows the conversation screen shows, one row per message.
 * Header rows are added separately, by InsertMessageDateHeadersUseCaseImpl.
 */
package com.belvibex.messaging.impl.message.usecase

import com.belvibex.messaging.message.ContactReasonMessageUiData
import com.belvibex.messaging.message.LeadQualificationMessageUiData
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.message.MessageUiData
import com.belvibex.messaging.message.OfferMessageUiData
import com.belvibex.messaging.message.OfferReplyMessageUiData
import com.belvibex.messaging.message.TextMessageUiData
import com.belvibex.messaging.message.TradeInMessageUiData
import javax.inject.Inject

/**
 * Wraps each message in the list row of its kind, keeping the order.
 */
class MapMessageUiDataToMessageListItemUseCase @Inject constructor() {

    /**
     * The when is used as an expression and has no else branch, so it compiles only while it
     * covers every kind of MessageUiData. A new message kind must get its own row type here.
     */
    operator fun invoke(messages: List<MessageUiData>): List<MessageListItem> =
        messages.map { message ->
            when (message) {
                is TextMessageUiData -> MessageListItem.Text(message)
                is OfferMessageUiData -> MessageListItem.Offer(message)
                is OfferReplyMessageUiData -> MessageListItem.OfferReply(message)
                is TradeInMessageUiData -> MessageListItem.TradeIn(message)
                is LeadQualificationMessageUiData -> MessageListItem.LeadQualification(message)
                is ContactReasonMessageUiData -> MessageListItem.ContactReasonSelection(message)
            }
        }
}
