/*
 * Binds a contact-reason selection row and forwards each checked reason to the adapter's events
 * reducer. setupReducer must run before the full bind, because bind hands the listener built there
 * to the view, and if bind runs first the view gets null. The full bind sets the message, the
 * selected reason and the enabled state, while the payload bind refreshes only the selection and
 * enabled state.
 */
package com.belvibex.messaging.ui.conversation.rv

import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.ui.conversation.views.OnContactReasonChecked
import com.belvibex.messaging.ui.conversation.views.setMessage
import com.belvibex.messaging.ui.databinding.MessageContactReasonsRowBinding

class MessageContactReasonSelectionViewHolder(override val binding: MessageContactReasonsRowBinding) :
    MessageListItemViewHolder<MessageListItem.ContactReasonSelection>(binding) {

    private var onContactReasonChecked: OnContactReasonChecked? = null

    /**
     * Partial-update data, and a null selection is passed to the view as it is.
     */
    data class Payload(
        val selectedContactReason: ContactReasonUIData?,
        val isEnabled: Boolean
    )

    override fun setupReducer(eventsReducer: ConversationRvAdapterEventsReducer) {
        onContactReasonChecked = object : OnContactReasonChecked {
            override fun onChecked(contactReasonUIData: ContactReasonUIData) {
                eventsReducer.onContactReasonSelectionEvents(
                    ContactReasonSelectionEvents.ContactReasonChecked(
                        contactReasonUIData
                    )
                )
            }
        }
    }

    override fun bind(item: MessageListItem.ContactReasonSelection) {
        binding.messageView.setMessage(item)
        binding.messageView.selectedContactReason = item.contactReasonMessageUiData.selectedContactReason
        binding.messageView.setEnabled(item.contactReasonMessageUiData.isEnabled)
        binding.messageView.onContactReasonChecked = onContactReasonChecked
    }

    /**
     * Leaves the message and listener from the last full bind as they were.
     */
    fun bind(payload: Payload) {
        binding.messageView.selectedContactReason = payload.selectedContactReason
        binding.messageView.setEnabled(payload.isEnabled)
    }

}
