/*
 * Renders a trade-in message row by handing each TradeIn item to the message view via setMessage.
 */
package com.belvibex.messaging.ui.conversation.rv

import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.ui.conversation.views.setMessage
import com.belvibex.messaging.ui.databinding.MessageTradeInRowBinding

internal class MessageTradeInViewHolder(override val binding: MessageTradeInRowBinding) :
    MessageListItemViewHolder<MessageListItem.TradeIn>(binding) {

    /**
     * No tap callbacks are set here, so this row sends no events to the reducer.
     */
    override fun setupReducer(eventsReducer: ConversationRvAdapterEventsReducer) {}

    override fun bind(item: MessageListItem.TradeIn) {
        binding.messageView.setMessage(item)
    }
}
