package com.belvibex.messaging.impl.conversation.usecase

import com.belvibex.messaging.conversation.repository.ConversationsRepository
import com.belvibex.messaging.conversation.usecase.GetConversationUseCase
import com.belvibex.messaging.conversation.usecase.SendMessageUseCase
import com.belvibex.messaging.utils.udf.AsyncValue
import javax.inject.Inject

class SendMessageUseCaseImpl @Inject constructor(
    private val conversationsRepository: ConversationsRepository,
    private val getConversationUseCase: GetConversationUseCase,
) : SendMessageUseCase {

    /**
     * Sends the message, then reloads the conversation so the new message shows with its server id
     * and date. A new conversation gets its id from the send.
     */
    override suspend fun invoke(args: SendMessageUseCase.Args): AsyncValue<SendMessageUseCase.SendMessageResponse> =
        conversationsRepository.sendMessage(args.conversation, args.message, args.contactReason)
            .mapSuspend { conversationId ->
                getConversationUseCase(conversationId, args.conversation.advertData?.id)
                    .map { AsyncValue.Success(SendMessageUseCase.SendMessageResponse(it)) }
            }
}
