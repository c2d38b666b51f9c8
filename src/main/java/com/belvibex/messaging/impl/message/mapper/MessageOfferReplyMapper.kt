/*
 * Turns a message that answers an earlier offer into reply UI data. mapMessage looks up the
 * answered offer among the conversation's message entries by metadata.offerMessageId, and if it is
 * not found it hands the whole message to the text mapper. Otherwise the raw decision string
 * becomes an Accept, CounterOffer or Reject reply, and the answered offer's own metadata supplies
 * the previous offer. getMessageBody then builds the displayed text from those two. Accept and
 * Reject bodies are resource strings filled with the previous offer's amount and currency, while a
 * counter offer shows the reply's own text.
 */
package com.belvibex.messaging.impl.message.mapper

import android.content.Context
import android.view.Gravity
import com.belvibex.graphql.GetConversationQuery
import com.belvibex.graphql.fragment.MessageMetadata
import com.belvibex.graphql.type.ConversationOfferReply
import com.belvibex.messaging.impl.R
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase
import com.belvibex.messaging.message.MessageUiData
import com.belvibex.messaging.message.OfferMessageUiData
import com.belvibex.messaging.message.OfferReplyMessageUiData
import java.util.Date
import javax.inject.Inject

class MessageOfferReplyMapper @Inject constructor(
    private val context: Context,
    private val formatMessageDateUseCase: FormatMessageDateUseCase,
    private val messageOfferMapper: MessageOfferMapper,
    private val textMapper: MessageTextMapper
) : MessageTypeMapper<MessageUiData, MessageMetadata.OnUserOfferMetadata> {

    /**
     * Compares the decision with the raw values of ConversationOfferReply, and a null or
     * unrecognised decision falls through to Accept. Only the counter-offer case keeps the body,
     * with a null body becoming an empty string.
     */
    private fun mapDecisionToOfferReply(
        offerDecision: String?,
        body: String?
    ): OfferReplyMessageUiData.OfferReply = when (offerDecision) {
        ConversationOfferReply.ACCEPT_OFFER.rawValue -> OfferReplyMessageUiData.OfferReply.Accept
        ConversationOfferReply.COUNTER_OFFER.rawValue -> OfferReplyMessageUiData.OfferReply.CounterOffer(body.orEmpty())
        ConversationOfferReply.REJECT_OFFER.rawValue -> OfferReplyMessageUiData.OfferReply.Reject
        else -> OfferReplyMessageUiData.OfferReply.Accept
    }

    override fun mapMessage(
        conversation: GetConversationQuery.OnConversation,
        message: GetConversationQuery.OnMessage,
        currentUserId: String?,
        attachments: List<MessageUiData.Attachment>,
        metadata: MessageMetadata.OnUserOfferMetadata,
    ): MessageUiData {
        // Null entries and entries that are not messages are dropped. A null entries list leaves
        // offerMessage null and so leads to the text fallback.
        val userMessageEntries = conversation.entries
            ?.mapNotNull { it?.onMessage }

        val offerMessage = userMessageEntries
            ?.find { it.id == metadata.offerMessageId }

        if (offerMessage == null) {
            return textMapper.mapMessage(
                conversation,
                message,
                currentUserId,
                attachments,
                metadata
            )
        }

        val offerDecision = mapDecisionToOfferReply(metadata.offerDecision, message.body)
        // previousOffer is read from the answered offer message's metadata, not from the reply's
        // own metadata.
        val offerMetadataMessage = offerMessage.metadata?.messageMetadata?.onUserOfferMetadata?.offer
        val previousOffer = messageOfferMapper.mapOfferFromMetadataToOfferUiData(offerMetadataMessage)
        // id is asserted non-null and throws on null. A missing or unparseable postedAt gives the
        // current time for date and an empty displayDate. Gravity is END when the sender matches
        // currentUserId, which also holds when both are null.
        return OfferReplyMessageUiData(
            id = message.id!!,
            date = formatMessageDateUseCase.fromRemote(message.postedAt.orEmpty()) ?: Date(),
            displayDate = formatMessageDateUseCase.toDisplay(message.postedAt.orEmpty()).orEmpty(),
            gravity = if (message.senderId == currentUserId) Gravity.END else Gravity.START,
            senderId = message.senderId.orEmpty(),
            attachments = attachments,
            reply = offerDecision,
            previousOffer = previousOffer,
            body = getMessageBody(message.body.orEmpty(), metadata),
            offerMessageId = metadata.offerMessageId.orEmpty(),
        )
    }

    /**
     * The previous offer here is read from the reply's own metadata.offer, whereas mapMessage
     * reads it from the answered offer message.
     */
    override fun getMessageBody(body: String, metadata: MessageMetadata.OnUserOfferMetadata): String {
        val offerReply = mapDecisionToOfferReply(metadata.offerDecision, body)
        return getMessageBody(
            offerReply = offerReply,
            previousOffer = messageOfferMapper.mapOfferFromMetadataToOfferUiData(metadata.offer),
        )
    }

    /**
     * The price is the amount and currency joined by one space, so amount 150 with currency EUR
     * gives "150 EUR", which fills the accepted or rejected resource string. A counter offer
     * returns its own text unchanged and does not use the price.
     */
    fun getMessageBody(
        offerReply: OfferReplyMessageUiData.OfferReply,
        previousOffer: OfferMessageUiData.Offer,
    ): String = "${previousOffer.amount} ${previousOffer.currency}".let { offerPriceWithCurrencyCode ->
        when (offerReply) {
            is OfferReplyMessageUiData.OfferReply.Accept -> {
                context.getString(R.string.conversation_offer_response_accepted, offerPriceWithCurrencyCode)
            }

            is OfferReplyMessageUiData.OfferReply.CounterOffer -> offerReply.offer

            is OfferReplyMessageUiData.OfferReply.Reject -> {
                context.getString(R.string.conversation_offer_response_rejected, offerPriceWithCurrencyCode)
            }
        }
    }
}

/**
 * A reply points back at the offer message it answers; a plain offer has no such id.
 */
fun MessageMetadata.OnUserOfferMetadata.isOfferReply(): Boolean = !offerMessageId.isNullOrEmpty()
