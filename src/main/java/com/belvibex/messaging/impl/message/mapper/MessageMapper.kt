/*
 * Turns conversation query entries into message UI models by handing each one to a mapper chosen
 * by its content. `mapEntry` sends surveys to the lead-qualification mapper and messages to
 * `mapMessage`. `mapMessage` maps the attachments once and then checks the metadata in a fixed
 * order: offer reply, offer, vehicle information (trade-in), and finally plain text.
 * `getMessageBody` uses the same order but produces only the body text. The order matters because
 * offer replies carry the same `onUserOfferMetadata` as plain offers.
 */
package com.belvibex.messaging.impl.message.mapper

import com.belvibex.graphql.GetConversationQuery
import com.belvibex.graphql.fragment.MessageMetadata
import com.belvibex.messaging.message.MessageUiData
import javax.inject.Inject

class MessageMapper @Inject constructor(
    private val messageTextMapper: MessageTextMapper,
    private val messageOfferMapper: MessageOfferMapper,
    private val messageOfferReplyMapper: MessageOfferReplyMapper,
    private val messageTradeInMapper: MessageTradeInMapper,
    private val messageLeadQualificationMapper: MessageLeadQualificationMapper
) {

    /**
     * A missing id or name becomes an empty string, but `type` and `url` are asserted non-null, so
     * an attachment lacking either throws a NullPointerException.
     */
    private fun mapAttachments(attachments: List<GetConversationQuery.Attachment>): List<MessageUiData.Attachment> {
        return attachments
            .map {
                MessageUiData.Attachment(
                    id = it.id.orEmpty(),
                    name = it.name.orEmpty(),
                    type = it.type!!,
                    url = it.url!!
                )
            }
    }

    private fun mapMessage(
        conversation: GetConversationQuery.OnConversation,
        message: GetConversationQuery.OnMessage,
        currentUserId: String?
    ): MessageUiData {
        val attachments = mapAttachments(message.attachments.orEmpty())
        val messageMetadata = message.metadata?.messageMetadata
        return when {
            // Replies must be tested before plain offers; if the next branch came first, every
            // reply would match its non-null offer check and go to the offer mapper.
            messageMetadata?.onUserOfferMetadata?.isOfferReply() == true -> {
                messageOfferReplyMapper.mapMessage(
                    conversation = conversation,
                    message = message,
                    currentUserId = currentUserId,
                    attachments = attachments,
                    metadata = messageMetadata?.onUserOfferMetadata!!
                )
            }
            messageMetadata?.onUserOfferMetadata != null -> messageOfferMapper.mapMessage(
                conversation = conversation,
                message = message,
                currentUserId = currentUserId,
                attachments = attachments,
                metadata = messageMetadata.onUserOfferMetadata!!
            )
            // Vehicle information is only considered when there is no offer metadata, so a message
            // carrying both is mapped as an offer.
            messageMetadata?.onVehicleInformation != null -> messageTradeInMapper.mapMessage(
                conversation = conversation,
                message = message,
                currentUserId = currentUserId,
                attachments = attachments,
                metadata = messageMetadata.onVehicleInformation!!
            )
            else -> messageTextMapper.mapMessage(
                conversation = conversation,
                message = message,
                currentUserId = currentUserId,
                attachments = attachments,
                metadata = null
            )
        }
    }

    fun getMessageBody(
        body: String?,
        metadata: MessageMetadata?
    ): CharSequence = when {
        // This uses the same precedence as `mapMessage`, so a message's preview body and its
        // mapped bubble come from the same type-specific mapper.
        metadata?.onUserOfferMetadata?.isOfferReply() == true -> messageOfferReplyMapper.getMessageBody(
            body = body.orEmpty(),
            metadata = metadata?.onUserOfferMetadata!!
        )

        metadata?.onUserOfferMetadata != null -> messageOfferMapper.getMessageBody(
            body = body.orEmpty(),
            metadata = metadata.onUserOfferMetadata!!
        )

        metadata?.onVehicleInformation != null -> messageTradeInMapper.getMessageBody(
            body = body.orEmpty(),
            metadata = metadata.onVehicleInformation!!
        )

        else -> messageTextMapper.getMessageBody(body.orEmpty(), null)
    }

    suspend fun mapEntry(
        conversation: GetConversationQuery.OnConversation,
        entry: GetConversationQuery.Entry,
        currentUserId: String?
    ): MessageUiData? {
        val onSurvey = entry.onSurvey
        val onMessage = entry.onMessage
        // If an entry has both a survey and a message, the survey wins. An entry with neither
        // yields null, so callers must skip nulls.
        return when {
            onSurvey != null -> messageLeadQualificationMapper.mapSurvey(conversation, onSurvey)
            onMessage != null -> mapMessage(conversation, onMessage, currentUserId)
            else -> null
        }
    }
}
