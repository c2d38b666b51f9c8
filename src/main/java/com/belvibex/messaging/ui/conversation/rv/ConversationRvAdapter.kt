/*
 * Renders MessageListItem rows in a RecyclerView through ListAdapter, which compares each
 * submitted list against the previous one with DIFF. getItemViewType maps each item kind to an
 * int. onCreateViewHolder maps that int back to a matching holder and wires it to the events
 * reducer. onBindViewHolder only passes the item to the holder. The item kinds, the type constants
 * and the holder choice must stay in step when a kind is added.
 */
package com.belvibex.messaging.ui.conversation.rv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.message.date
import com.belvibex.messaging.ui.databinding.MessageContactReasonsRowBinding
import com.belvibex.messaging.ui.databinding.MessageHeaderBinding
import com.belvibex.messaging.ui.databinding.MessageLeadQualificationSurveyRowBinding
import com.belvibex.messaging.ui.databinding.MessageOfferReplyRowBinding
import com.belvibex.messaging.ui.databinding.MessageOfferRowBinding
import com.belvibex.messaging.ui.databinding.MessageRowBinding
import com.belvibex.messaging.ui.databinding.MessageTradeInRowBinding

/**
 * The conversation's rows: one view holder type per kind of list item. Every holder reports its
 * clicks to the events reducer.
 */
class ConversationRvAdapter(
    private val eventsReducer: ConversationRvAdapterEventsReducer,
) : ListAdapter<MessageListItem, MessageListItemViewHolder<MessageListItem>>(DIFF) {

    /**
     * The when has no else branch, so it must be exhaustive over MessageListItem. A new subtype
     * will not compile here until it gets a type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MessageListItem.Header -> TYPE_HEADER
        is MessageListItem.Text -> TYPE_TEXT
        is MessageListItem.Offer -> TYPE_OFFER
        is MessageListItem.OfferReply -> TYPE_OFFER_REPLY
        is MessageListItem.TradeIn -> TYPE_TRADE_IN
        is MessageListItem.ContactReasonSelection -> TYPE_CONTACT_REASON
        is MessageListItem.LeadQualification -> TYPE_LEAD_QUALIFICATION
    }

    /**
     * The unchecked cast is correct only because getItemViewType and this when pair each item kind
     * with the holder built for it. A mismatch would fail at bind time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageListItemViewHolder<MessageListItem> {
        val inflater = LayoutInflater.from(parent.context)
        // Any value not listed falls through to the lead qualification holder.
        // TYPE_LEAD_QUALIFICATION therefore has no branch of its own.
        val holder: MessageListItemViewHolder<*> = when (viewType) {
            TYPE_HEADER -> MessageHeaderViewHolder(MessageHeaderBinding.inflate(inflater, parent, false))
            TYPE_TEXT -> MessageTextViewHolder(MessageRowBinding.inflate(inflater, parent, false))
            TYPE_OFFER -> MessageOfferViewHolder(MessageOfferRowBinding.inflate(inflater, parent, false))
            TYPE_OFFER_REPLY -> MessageOfferReplyViewHolder(MessageOfferReplyRowBinding.inflate(inflater, parent, false))
            TYPE_TRADE_IN -> MessageTradeInViewHolder(MessageTradeInRowBinding.inflate(inflater, parent, false))
            TYPE_CONTACT_REASON ->
                MessageContactReasonSelectionViewHolder(MessageContactReasonsRowBinding.inflate(inflater, parent, false))
            else -> MessageLeadQualificationSurveyViewHolder(
                MessageLeadQualificationSurveyRowBinding.inflate(inflater, parent, false)
            )
        }
        // The reducer is attached once, when the holder is created, not on every bind.
        holder.setupReducer(eventsReducer)
        return holder as MessageListItemViewHolder<MessageListItem>
    }

    override fun onBindViewHolder(holder: MessageListItemViewHolder<MessageListItem>, position: Int) {
        holder.bind(getItem(position))
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_TEXT = 1
        const val TYPE_OFFER = 2
        const val TYPE_OFFER_REPLY = 3
        const val TYPE_TRADE_IN = 4
        const val TYPE_CONTACT_REASON = 5
        const val TYPE_LEAD_QUALIFICATION = 6

        /**
         * Two items count as the same row when they share both class and date, so two items of one
         * kind with an equal date are matched as one row. Contents are compared with equals, so
         * any change in a field rebinds the row.
         */
        val DIFF = object : DiffUtil.ItemCallback<MessageListItem>() {
            override fun areItemsTheSame(oldItem: MessageListItem, newItem: MessageListItem) =
                oldItem::class == newItem::class && oldItem.date == newItem.date

            override fun areContentsTheSame(oldItem: MessageListItem, newItem: MessageListItem) = oldItem == newItem
        }
    }
}
