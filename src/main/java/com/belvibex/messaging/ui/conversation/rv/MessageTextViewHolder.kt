/*
 * Renders a plain text message row: bind passes each Text item to the message view via setMessage,
 * and setupReducer forwards that view's document and image taps to the reducer as text events.
 */
package com.belvibex.messaging.ui.conversation.rv

import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.ui.conversation.views.setMessage
import com.belvibex.messaging.ui.databinding.MessageRowBinding

internal class MessageTextViewHolder(
    override val binding: MessageRowBinding
) : MessageListItemViewHolder<MessageListItem.Text>(binding) {

    override fun setupReducer(eventsReducer: ConversationRvAdapterEventsReducer) {
        binding.messageView.onDocumentClick = {
            eventsReducer.onTextEvent(MessageEvents.DocumentClick(it))
        }
        // The tapped index travels with the photo list unchanged.
        binding.messageView.onImageClick = { index, photos ->
            eventsReducer.onTextEvent(MessageEvents.ImageClick(index, photos))
        }
    }

    override fun bind(item: MessageListItem.Text) {
        binding.messageView.setMessage(item)
    }
}
