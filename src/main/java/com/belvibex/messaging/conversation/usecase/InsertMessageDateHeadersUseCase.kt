package com.belvibex.messaging.conversation.usecase

import com.belvibex.messaging.message.MessageListItem

interface InsertMessageDateHeadersUseCase {
    /**
     * Returns the messages with a Header before the first message of every day.
     */
    operator fun invoke(messages: List<MessageListItem>): List<MessageListItem>
}
