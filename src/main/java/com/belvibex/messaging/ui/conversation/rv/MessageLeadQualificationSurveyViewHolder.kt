/*
 * Binds a lead-qualification survey row and sends each button click to the events reducer as a
 * SurveyButtonClicked event. The click handler is set on the view directly in setupReducer, and
 * neither bind touches it, so it stays on the view across binds.
 */
package com.belvibex.messaging.ui.conversation.rv

import com.belvibex.messaging.message.LeadQualificationMessageUiData
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.ui.databinding.MessageLeadQualificationSurveyRowBinding

class MessageLeadQualificationSurveyViewHolder(override val binding: MessageLeadQualificationSurveyRowBinding) :
    MessageListItemViewHolder<MessageListItem.LeadQualification>(binding) {

    data class Payload(
        val leadQualificationMessageUiData: LeadQualificationMessageUiData
    )

    override fun setupReducer(eventsReducer: ConversationRvAdapterEventsReducer) {
        binding.messageView.onButtonClicked = {
            eventsReducer.onLeadQualificationSurveyEvent(
                event = LeadQualificationSurveyEvent.SurveyButtonClicked(leadQualification = it)
            )
        }
    }

    override fun bind(item: MessageListItem.LeadQualification) {
        binding.messageView.data = item.message
    }

    /**
     * Sets the same view data as the full bind, but takes it from the payload.
     */
    fun bind(payload: Payload) {
        binding.messageView.data = payload.leadQualificationMessageUiData
    }

}
