/*
 * Loads a conversation and decorates it in a fixed order: contact-reason selection message, then
 * lead qualification survey message, then date headers between messages. The source depends on
 * which ids are given: an existing conversation by id, a new conversation by ad id, or a feature
 * failure when both are null. Each step takes and returns an AsyncValue, and date headers are
 * inserted only when the value reaching the last step is a Success.
 */
package com.belvibex.messaging.impl.conversation.usecase

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.conversation.repository.ConversationsRepository
import com.belvibex.messaging.conversation.usecase.AddContactReasonSelectionMessageUseCase
import com.belvibex.messaging.conversation.usecase.AddLeadQualificationSurveyMessageUseCase
import com.belvibex.messaging.conversation.usecase.GetConversationUseCase
import com.belvibex.messaging.conversation.usecase.InsertMessageDateHeadersUseCase
import com.belvibex.messaging.experimentation.MessagingExperimentation
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.FailureType
import javax.inject.Inject

@SuppressWarnings("MagicNumber")
class GetConversationUseCaseImpl @Inject constructor(
    private val conversationRepository: ConversationsRepository,
    private val addContactReasonSelectionMessageUseCase: AddContactReasonSelectionMessageUseCase,
    private val addLeadQualificationSurveyMessageUseCase: AddLeadQualificationSurveyMessageUseCase,
    private val insertMessageDateHeadersUseCase: InsertMessageDateHeadersUseCase,
    private val messagingExperimentation: MessagingExperimentation
) : GetConversationUseCase {

    override suspend operator fun invoke(conversationId: String?, adId: String?): AsyncValue<Conversation> {
        // conversationId takes precedence, and adId is used for fetching only when conversationId
        // is null; for example (null, "a1") fetches a new conversation for ad a1, while (null,
        // null) yields FeatureFailure(null).
        val conversation: AsyncValue<Conversation> = if (conversationId == null) {
            if (adId != null) {
                conversationRepository.getNewConversationAndHandleFailures(adId)
            } else {
                AsyncValue.Failure(FailureType.FeatureFailure(null))
            }
        } else {
            conversationRepository.getConversation(conversationId)
        }
        // Failure, Idle and Loading are returned before any decoration, so the first step always
        // receives a Success.
        if (conversation !is AsyncValue.Success) {
            return conversation
        }
        // NOTE: adId might be null for new chat
        val conversationAdId = conversation.data.advertData?.id ?: adId ?: ""
        return conversation.addContactReasonSelectionMessage(conversationAdId)
            .addLeadQualificationSurveyMessageUseCase()
            .addMessageDateHeadersUseCase()
    }

    private suspend fun AsyncValue<Conversation>.addContactReasonSelectionMessage(
        adId: String
    ): AsyncValue<Conversation> {
        return addContactReasonSelectionMessageUseCase.invoke(this, adId)
    }

    private suspend fun AsyncValue<Conversation>.addLeadQualificationSurveyMessageUseCase():
        AsyncValue<Conversation> {
        return addLeadQualificationSurveyMessageUseCase.invoke(this)
    }

    private fun AsyncValue<Conversation>.addMessageDateHeadersUseCase():
        AsyncValue<Conversation> =
        when (this) {
            is AsyncValue.Failure -> this
            is AsyncValue.Idle -> this
            is AsyncValue.Loading -> this
            is AsyncValue.Success -> {
                // Only the message list is replaced; every other field of the conversation is
                // copied unchanged.
                AsyncValue.Success(
                    this.data.copy(
                        messages = insertMessageDateHeadersUseCase(this.data.messages)
                    )
                )
            }
        }
}
