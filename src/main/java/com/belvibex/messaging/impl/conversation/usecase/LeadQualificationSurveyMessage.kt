/*
 * Extension on AddLeadQualificationSurveyMessageUseCaseImpl that, when the other participant is
 * not a seller and the current user is a dealer, fetches the conversation's lead and inserts a
 * lead qualification message.
 */
package com.belvibex.messaging.impl.conversation.usecase

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.participant.ParticipantUIData
import com.belvibex.messaging.utils.udf.AsyncValue

internal suspend fun AddLeadQualificationSurveyMessageUseCaseImpl.addLeadQualificationSurveyMessage(
    conversation: Conversation,
    conversationAsyncValue: AsyncValue<Conversation>
): AsyncValue<Conversation> {
    return if (conversation.participant.type == ParticipantUIData.Type.SELLER) {
        conversationAsyncValue
    } else {
        val user = session.getCurrentUser()
        // No signed-in user, or a user who is not a dealer, leaves the incoming value untouched.
        if (user == null || user.isDealer().not()) {
            conversationAsyncValue
        } else {
            val lead = leadQualificationRepository.getLeadForConversation(
                conversation.id
            )

            val messages = insertLeadQualificationMessage(conversation.messages, lead)
            // Built from the conversation argument, so this branch returns a Success whatever the
            // incoming value was.
            AsyncValue.Success(
                conversation.copy(
                    messages = messages
                )
            )
        }
    }
}
