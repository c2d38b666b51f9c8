/*
 * Renders an offer-reply message row: setupReducer forwards the message view's document and image
 * taps to the events reducer as text events, and bind hands each OfferReply item to the view
 * through setMessage.
 */
package com.belvibex.messaging.ui.conversation.rv

import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.ui.conversation.views.setMessage
import com.belvibex.messaging.ui.databinding.MessageOfferReplyRowBinding

internal class MessageOfferReplyViewHolder(override val binding: MessageOfferReplyRowBinding) :
    MessageListItemViewHolder<MessageListItem.OfferReply>(binding) {

    override fun setupReducer(eventsReducer: ConversationRvAdapterEventsReducer) {
        binding.messageView.onDocumentClick = {
            eventsReducer.onTextEvent(MessageEvents.DocumentClick(it))
        }
        // Both the tapped index and the whole photo list are passed on unchanged.
        binding.messageView.onImageClick = { index, photos ->
            eventsReducer.onTextEvent(MessageEvents.ImageClick(index, photos))
        }
    }

    override fun bind(item: MessageListItem.OfferReply) {
        binding.messageView.setMessage(item)
    }
}
