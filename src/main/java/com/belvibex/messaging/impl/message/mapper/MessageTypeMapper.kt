/*
 * Shared contract for mappers that turn a conversation message and its offer metadata into UI
 * data. M may be nullable, so a mapper can accept messages that have no offer metadata.
 */
package com.belvibex.messaging.impl.message.mapper

import com.belvibex.graphql.GetConversationQuery
import com.belvibex.graphql.fragment.MessageMetadata
import com.belvibex.messaging.message.MessageUiData

interface MessageTypeMapper<T : MessageUiData, M : MessageMetadata.OnUserOfferMetadata?> {
    fun mapMessage(
        conversation: GetConversationQuery.OnConversation,
        message: GetConversationQuery.OnMessage,
        currentUserId: String?,
        attachments: List<MessageUiData.Attachment>,
        metadata: M,
    ): T

    fun getMessageBody(body: String, metadata: M): CharSequence
}
