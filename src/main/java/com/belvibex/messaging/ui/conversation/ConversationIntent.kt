package com.belvibex.messaging.ui.conversation

import android.net.Uri
import com.belvibex.messaging.leadqualification.LeadQualification
import com.belvibex.messaging.message.OfferMessageUiData
import com.belvibex.messaging.message.OfferReplyMessageUiData
import com.belvibex.messaging.tradein.TradeInVehicleInformation
import com.belvibex.messaging.ui.conversation.onboarding.ConversationTooltip
import com.belvibex.messaging.utils.udf.BaseIntent
import java.io.File
import java.math.BigDecimal

sealed class ConversationIntent : BaseIntent.Intent() {
    /**
     * Opens the conversation by id, or starts a new one for the advert when there is no id.
     */
    data class LoadConversation(val conversationId: String?, val adId: String?) : ConversationIntent()

    data class SendMessage(val text: String) : ConversationIntent()

    /**
     * The buyer's trade-in proposal from the trade-in sheet, sent as the first message with the
     * typed text.
     */
    data class SendTradeIn(val text: String, val vehicleInformation: TradeInVehicleInformation) : ConversationIntent()
    data class SendOffer(val text: String, val offer: BigDecimal) : ConversationIntent()

    /**
     * The seller confirmed the reply to the offer being answered.
     */
    data class SendOfferReply(val reply: OfferReplyMessageUiData.OfferReply) : ConversationIntent()

    data class LeadQualificationClicked(val qualification: LeadQualification) : ConversationIntent()

    object FavoriteClicked : ConversationIntent()

    object MarkAsReadUnreadClicked : ConversationIntent()

    object ArchiveClicked : ConversationIntent()

    object BlockUserClicked : ConversationIntent()

    object DeleteClicked : ConversationIntent()

    data class ViewAdClicked(val adId: String) : ConversationIntent()

    data class MessageTextChanged(val text: String?) : ConversationIntent()

    data class OfferButtonClicked(
        val offer: OfferMessageUiData,
        val replyOption: OfferReplyMessageUiData.ReplyOption?,
    ) : ConversationIntent()

    /**
     * Uploads the picked uris, or the files when there are no uris (camera pictures).
     */
    data class UploadMedia(
        val file: List<File> = emptyList(),
        val uris: List<Uri> = emptyList(),
        val touchPoint: ConversationAttachmentTouchPointButton,
    ) : ConversationIntent()

    data class BuyerProfileTooltipDismissed(val tooltip: ConversationTooltip) : ConversationIntent()

    object DeleteConversation : ConversationIntent()

    object DeleteDismissed : ConversationIntent()
}
