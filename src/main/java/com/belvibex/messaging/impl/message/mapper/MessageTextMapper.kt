/*
 * Maps a message to plain text UI data, keeping the body as sent and ignoring any offer metadata,
 * which may be null here. The offer-reply mapper also falls back to it when the answered offer is
 * missing.
 */
package com.belvibex.messaging.impl.message.mapper

import android.view.Gravity
import com.belvibex.graphql.GetConversationQuery
import com.belvibex.graphql.fragment.MessageMetadata
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase
import com.belvibex.messaging.message.MessageUiData
import com.belvibex.messaging.message.TextMessageUiData
import java.util.Date
import javax.inject.Inject

class MessageTextMapper @Inject constructor(
    private val formatMessageDateUseCase: FormatMessageDateUseCase,
) : MessageTypeMapper<TextMessageUiData, MessageMetadata.OnUserOfferMetadata?> {

    override fun getMessageBody(body: String, metadata: MessageMetadata.OnUserOfferMetadata?): String {
        return body
    }

    /**
     * Missing postedAt gives the current time and an empty display date, and a null id throws.
     * Gravity is END when the sender equals currentUserId.
     */
    override fun mapMessage(
        conversation: GetConversationQuery.OnConversation,
        message: GetConversationQuery.OnMessage,
        currentUserId: String?,
        attachments: List<MessageUiData.Attachment>,
        metadata: MessageMetadata.OnUserOfferMetadata?,
    ): TextMessageUiData = TextMessageUiData(
        id = message.id!!,
        date = formatMessageDateUseCase.fromRemote(message.postedAt.orEmpty()) ?: Date(),
        displayDate = formatMessageDateUseCase.toDisplay(message.postedAt.orEmpty()).orEmpty(),
        gravity = if (message.senderId == currentUserId) Gravity.END else Gravity.START,
        senderId = message.senderId.orEmpty(),
        attachments = attachments,
        text = message.body.orEmpty(),
    )
}
