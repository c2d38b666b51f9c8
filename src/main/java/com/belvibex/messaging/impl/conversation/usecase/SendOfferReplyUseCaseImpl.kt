/*
 * Sends a reply to an offer through ConversationsRepository, then reloads the conversation with
 * the id the send returns, then picks the reply to hand back from the reloaded messages. The
 * reload runs in mapSuspend on the send's result, and the selection runs in map on the reload's
 * result.
 */
package com.belvibex.messaging.impl.conversation.usecase

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.conversation.repository.ConversationsRepository
import com.belvibex.messaging.conversation.usecase.GetConversationUseCase
import com.belvibex.messaging.conversation.usecase.SendOfferReplyUseCase
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.message.MessageUiData
import com.belvibex.messaging.message.OfferMessageUiData
import com.belvibex.messaging.message.OfferReplyMessageUiData
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.FailureType
import javax.inject.Inject

class SendOfferReplyUseCaseImpl @Inject constructor(
    private val getConversationUseCase: GetConversationUseCase,
    private val conversationsRepository: ConversationsRepository,
) : SendOfferReplyUseCase {

    /**
     * Sends the reply, reloads the conversation and returns it with the newest reply to the offer.
     */
    override suspend fun invoke(
        conversation: Conversation,
        offer: OfferMessageUiData,
        response: OfferReplyMessageUiData.OfferReply,
        attachments: List<MessageUiData.Attachment>,
    ): AsyncValue<SendOfferReplyUseCase.Result> =
        conversationsRepository.replyToOffer(conversation, offer, response, attachments)
            .mapSuspend { conversationId ->
                getConversationUseCase(conversationId, conversation.advertData?.id)
            }
            .map { updated ->
                val reply = updated.messages
                    .filterIsInstance<MessageListItem.OfferReply>()
                    .map { it.message }
                    .filter { it.offerMessageId == offer.id }
                    .maxByOrNull { it.date }
                // reply is the latest-dated OfferReply row whose offerMessageId is this offer's
                // id. For example, with replies to this offer dated 10:00 and 10:05, the 10:05 one
                // is chosen. If no such row exists after a successful reload, the whole call
                // reports GenericFailure, even though the send itself succeeded.
                if (reply == null) {
                    AsyncValue.Failure(FailureType.GenericFailure)
                } else {
                    // The result pairs the reloaded conversation with the chosen reply, so the
                    // caller needs no further lookup.
                    AsyncValue.Success(SendOfferReplyUseCase.Result(updated, reply))
                }
            }
}
