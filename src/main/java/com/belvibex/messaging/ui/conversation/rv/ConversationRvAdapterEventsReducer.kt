package com.belvibex.messaging.ui.conversation.rv

/**
 * Receives what the user does inside the message rows.
 */
interface ConversationRvAdapterEventsReducer {
    fun onTextEvent(event: MessageEvents)

    fun onOfferEvent(event: OfferEvents)

    fun onContactReasonSelectionEvents(event: ContactReasonSelectionEvents)

    fun onLeadQualificationSurveyEvent(event: LeadQualificationSurveyEvent)
}
