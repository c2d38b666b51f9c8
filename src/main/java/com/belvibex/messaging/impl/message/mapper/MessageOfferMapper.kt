/*
 * Builds offer message UI models and their display text from offer metadata. The offer amount and
 * currency are normalized once, with defaults for missing or non-integer values. That result feeds
 * both the body string and the offer field. `mapMessage` also works out the date, alignment and
 * whether to show the reply control.
 */
package com.belvibex.messaging.impl.message.mapper

import android.content.Context
import android.view.Gravity
import com.belvibex.graphql.GetConversationQuery
import com.belvibex.graphql.fragment.MessageMetadata
import com.belvibex.messaging.experimentation.MessagingExperimentation
import com.belvibex.messaging.impl.R
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase
import com.belvibex.messaging.message.MessageUiData
import com.belvibex.messaging.message.OfferMessageUiData
import java.util.Date
import javax.inject.Inject

class MessageOfferMapper @Inject constructor(
    private val context: Context,
    private val formatMessageDateUseCase: FormatMessageDateUseCase,
    private val messagingExperimentation: MessagingExperimentation
) : MessageTypeMapper<OfferMessageUiData, MessageMetadata.OnUserOfferMetadata> {

    /**
     * The amount goes through `toString` and then `toIntOrNull`, so a value of 1500 gives 1500,
     * while 1500.5 gives the text "1500.5", fails to parse and becomes 0. A missing offer gives 0
     * and an empty currency.
     */
    fun mapOfferFromMetadataToOfferUiData(offer: MessageMetadata.Offer?): OfferMessageUiData.Offer =
        OfferMessageUiData.Offer(
            amount = offer?.amount?.value?.toString()?.toIntOrNull() ?: 0,
            currency = offer?.amount?.currencyCode.orEmpty()
        )

    /**
     * The incoming body is ignored. The text always comes from the string resource filled with
     * "amount currency", for example "1500 EUR".
     */
    override fun getMessageBody(body: String, metadata: MessageMetadata.OnUserOfferMetadata): String {
        val offer = mapOfferFromMetadataToOfferUiData(metadata.offer)
        return context.getString(
            R.string.messaging_type_offer_message,
            "${offer.amount} ${offer.currency}"
        )
    }

    override fun mapMessage(
        conversation: GetConversationQuery.OnConversation,
        message: GetConversationQuery.OnMessage,
        currentUserId: String?,
        attachments: List<MessageUiData.Attachment>,
        metadata: MessageMetadata.OnUserOfferMetadata
    ): OfferMessageUiData {
        // This is true when the offer already has a reply id, the hide-replies flag is on, or the
        // current user sent it. The reply control is shown only when none of these hold.
        val isReplyableMessage =
            metadata.offerReplyMessageId != null
                    || messagingExperimentation.featureFlags.hideOfferReplies.isOn
                    || message.senderId == currentUserId

        return OfferMessageUiData(
            id = message.id!!,
            date = formatMessageDateUseCase.fromRemote(
                message.postedAt.orEmpty()
            ) ?: Date(),
            displayDate = formatMessageDateUseCase.toDisplay(message.postedAt.orEmpty()).orEmpty(),
            gravity = if (message.senderId == currentUserId) Gravity.END else
                Gravity.START,
            body = getMessageBody(message.body.orEmpty(), metadata),
            senderId = message.senderId.orEmpty(),
            attachments = attachments,
            offer = mapOfferFromMetadataToOfferUiData(metadata.offer),
            shouldShowOfferReply = !isReplyableMessage
        )
    }
}
