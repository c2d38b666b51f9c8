/*
 * Renders an offer message row and maps its taps to reducer events: document and image taps become
 * text events, and a reply-option tap becomes OfferEvents.ReplyClick with the response and the
 * offer. bind sets the whole item, while the Payload overload changes only the reply fields of the
 * message the view already holds.
 */
package com.belvibex.messaging.ui.conversation.rv

import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.message.OfferReplyMessageUiData
import com.belvibex.messaging.ui.conversation.views.setMessage
import com.belvibex.messaging.ui.databinding.MessageOfferRowBinding

internal class MessageOfferViewHolder(override val binding: MessageOfferRowBinding) :
    MessageListItemViewHolder<MessageListItem.Offer>(binding) {

    override fun setupReducer(eventsReducer: ConversationRvAdapterEventsReducer) {
        binding.messageView.onDocumentClick = {
            eventsReducer.onTextEvent(MessageEvents.DocumentClick(it))
        }
        binding.messageView.onImageClick = { index, photos ->
            eventsReducer.onTextEvent(MessageEvents.ImageClick(index, photos))
        }
        binding.messageView.onResponseClick = { response, offer ->
            eventsReducer.onOfferEvent(OfferEvents.ReplyClick(response, offer))
        }
    }

    override fun bind(item: MessageListItem.Offer) {
        binding.messageView.setMessage(item)
    }

    // Updates only the offer reply state of the currently shown message.
    fun bind(payload: Payload) {
        // When the view has no message yet, the safe call yields null and the payload's values are
        // not kept.
        binding.messageView.message = binding.messageView.message?.copy(
            shouldShowOfferReply = payload.shouldShowOfferReply,
            selectedReplyOption = payload.selectedReplyOption
        )
    }

    data class Payload(
        val selectedReplyOption: OfferReplyMessageUiData.ReplyOption?,
        val shouldShowOfferReply: Boolean
    )
}
