package com.belvibex.messaging.conversation.usecase

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.utils.udf.AsyncValue

interface GetConversationUseCase {

    /**
     * Loads the conversation by id, or a new one for the advert when there is no id yet.
     */
    suspend operator fun invoke(conversationId: String?, adId: String?): AsyncValue<Conversation>
}
