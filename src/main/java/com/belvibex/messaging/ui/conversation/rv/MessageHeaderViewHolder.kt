/*
 * Date header row that shows the header item's date on its view and registers no events with the
 * reducer.
 */
package com.belvibex.messaging.ui.conversation.rv

import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.ui.conversation.views.setDate
import com.belvibex.messaging.ui.databinding.MessageHeaderBinding

class MessageHeaderViewHolder(override val binding: MessageHeaderBinding) :
    MessageListItemViewHolder<MessageListItem.Header>(binding) {

    override fun setupReducer(eventsReducer: ConversationRvAdapterEventsReducer) {
        //no event for date
    }

    override fun bind(item: MessageListItem.Header) {
        binding.messageView.setDate(item)
    }

}
