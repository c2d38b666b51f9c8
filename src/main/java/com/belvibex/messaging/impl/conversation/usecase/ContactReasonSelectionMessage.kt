/*
 * Extension on AddContactReasonSelectionMessageUseCaseImpl that puts a contact-reason selection
 * message first in a conversation, built from the contact reasons fetched for the ad, unless the
 * other participant is a buyer.
 */
package com.belvibex.messaging.impl.conversation.usecase

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.participant.ParticipantUIData
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.FailureType

internal suspend fun AddContactReasonSelectionMessageUseCaseImpl.addContactReasonSelectionMessage(
    conversation: Conversation,
    conversationAsyncValue: AsyncValue<Conversation>,
    adId: String
): AsyncValue<Conversation> {
    return if (conversation.participant.type == ParticipantUIData.Type.BUYER) {
        conversationAsyncValue
    } else {
        // Only a Success from contactReasonUseCase produces a message; Idle and Loading are
        // treated as generic failures, so the whole conversation result becomes a Failure.
        when (val contactReason = contactReasonUseCase(adId)) {
            is AsyncValue.Failure -> AsyncValue.Failure(contactReason.type)
            is AsyncValue.Idle -> AsyncValue.Failure(FailureType.GenericFailure)
            is AsyncValue.Loading -> AsyncValue.Failure(FailureType.GenericFailure)
            is AsyncValue.Success -> {
                val selection = buildContactReasonsMessage(conversation, contactReason.data)
                AsyncValue.Success(conversation.copy(messages = listOf(selection) + conversation.messages))
            }
        }
    }
}
