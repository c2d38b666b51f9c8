/*
 * Builds the inbox row preview of a conversation's last message. MessageMapper supplies the body,
 * FormatMessageDateUseCase parses the server timestamp, and FormatLastMessageDateUseCase turns the
 * parsed date into the row's label.
 */
package com.belvibex.messaging.impl.message.mapper

import com.belvibex.graphql.GetConversationsQuery
import com.belvibex.messaging.impl.message.usecase.FormatLastMessageDateUseCase
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase
import com.belvibex.messaging.message.MessagePreview
import java.util.Date
import javax.inject.Inject

/**
 * The list row preview of a conversation's last message: the same body text the conversation
 * shows for it, and its date.
 */
class MessagePreviewMapper @Inject constructor(
    private val messageMapper: MessageMapper,
    private val formatLastMessageDateUseCase: FormatLastMessageDateUseCase,
) {
    /**
     * This is built directly instead of being injected; that class has no constructor parameters,
     * so nothing is lost.
     */
    private val formatMessageDateUseCase = FormatMessageDateUseCase()

    fun getMessagePreview(lastMessage: GetConversationsQuery.LastMessage): MessagePreview {
        // An unparsable timestamp becomes the current time, so such a row shows as sent just now.
        val date = formatMessageDateUseCase.fromRemote(lastMessage.postedAt.orEmpty()) ?: Date()
        return MessagePreview(
            body = messageMapper.getMessageBody(lastMessage.text, lastMessage.metadata?.messageMetadata),
            date = date,
            displayDate = formatLastMessageDateUseCase(date),
        )
    }
}
