/*
 * Base for conversation list rows, where each subclass binds one MessageListItem subtype and wires
 * its view events to the adapter's reducer.
 */
package com.belvibex.messaging.ui.conversation.rv

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belvibex.messaging.message.MessageListItem

abstract class MessageListItemViewHolder<T : MessageListItem>(
    open val binding: ViewBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: T)
    abstract fun setupReducer(eventsReducer: ConversationRvAdapterEventsReducer)
}
