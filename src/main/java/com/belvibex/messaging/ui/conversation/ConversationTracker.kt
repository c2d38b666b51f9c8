/*
 * Sends conversation-screen analytics events through EventTracker. Each public method builds one
 * ConversationTracking event and passes it to the private track helper, which attaches parameters
 * that commonParams derives from the given ConversationState. Those parameters come only from a
 * successfully loaded conversation. While the conversation is idle, loading or failed, they fall
 * back to empty ids, "false" flags and reply counts of "0".
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.participant.ParticipantUIData
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.tracking.implementation.EventTracker
import javax.inject.Inject

/**
 * Tracks the conversation screen; every event carries the common parameters of the loaded
 * conversation.
 */
class ConversationTracker @Inject constructor(
    private val tracker: EventTracker,
) {

    /**
     * Every event goes through here, so all of them carry the same common parameters, computed
     * from the state passed at call time.
     */
    private fun track(event: ConversationTracking, state: ConversationState) =
        tracker.track(event, commonParams(state))

    /**
     * Roles are inferred from the counterpart: when the participant is a seller, the local user is
     * the buyer. Example: the counterpart is SELLER, with 3 messages from the participant and 2
     * from another sender. This gives userType "buyer", sellerId as the participant's numericId,
     * buyerId "", sellerReplyCount "3" and buyerReplyCount "2".
     */
    internal fun commonParams(state: ConversationState): ConversationCommonTrackingParameters {
        // A non-Success state yields null here, so every value below takes its empty default.
        val conversation = (state.conversation as? AsyncValue.Success<Conversation?>)?.data
        val participant = conversation?.participant
        // False both for a buyer counterpart and when nothing is loaded, so an unloaded state
        // reports userType "seller".
        val counterpartIsSeller = participant?.type == ParticipantUIData.Type.SELLER
        val counterpartReplies = conversation?.messages.orEmpty().count { it.senderId() == participant?.id }
        // Items without a sender id do not count as the user's replies. Any sender id other than
        // the participant's counts as the user's own reply.
        val ownReplies = conversation?.messages.orEmpty().count { it.senderId().let { id -> id != null && id != participant?.id } }
        // catL1Id prefers the parent id, so a subcategory reports its parent. A category without a
        // parent reports its own id.
        val category = conversation?.advertData?.category
        return ConversationCommonTrackingParameters(
            adId = conversation?.advertData?.id.orEmpty(),
            catL1Id = category?.parentId ?: category?.id.orEmpty(),
            showBubbleMakeoffer = counterpartIsSeller.toString(),
            showOfferReply = (state.offerBeingAnswered != null).toString(),
            userType = if (counterpartIsSeller) "buyer" else "seller",
            buyerId = if (counterpartIsSeller) "" else participant?.numericId.orEmpty(),
            sellerId = if (counterpartIsSeller) participant?.numericId.orEmpty() else "",
            buyerReplyCount = (if (counterpartIsSeller) ownReplies else counterpartReplies).toString(),
            sellerReplyCount = (if (counterpartIsSeller) counterpartReplies else ownReplies).toString(),
        )
    }

    /**
     * Only text, offer and offer-reply items have a sender. Every other list item returns null and
     * is left out of the reply counts.
     */
    private fun MessageListItem.senderId(): String? = when (this) {
        is MessageListItem.Text -> message.senderId
        is MessageListItem.Offer -> message.senderId
        is MessageListItem.OfferReply -> message.senderId
        else -> null
    }

    fun trackViewAd(state: ConversationState) = track(ConversationTracking.ViewAd(), state)

    fun trackAttachmentSuccess(state: ConversationState, touchPoint: ConversationAttachmentTouchPointButton) =
        track(ConversationTracking.AttachmentSuccess(touchPoint), state)

    fun trackAddAttachmentClick(state: ConversationState, touchPoint: ConversationAttachmentTouchPointButton) =
        track(ConversationTracking.AddAttachmentClick(touchPoint), state)

    fun trackMarkMessageAsRead(state: ConversationState) = track(ConversationTracking.MessageMarkAsRead, state)

    fun trackMarkMessageAsUnread(state: ConversationState) = track(ConversationTracking.MessageMarkAsUnread, state)

    fun trackMarkMessageAsStarred(state: ConversationState) = track(ConversationTracking.MessageStarred, state)

    fun trackMarkMessageAsUnstarred(state: ConversationState) = track(ConversationTracking.MessageUnstarred, state)

    fun trackMessageArchiveClick(state: ConversationState) = track(ConversationTracking.MessageArchiveClick, state)

    fun trackMessageUnarchiveClick(state: ConversationState) = track(ConversationTracking.MessageUnarchiveClick, state)

    fun trackMessageBlockUserModalConfirm(state: ConversationState) =
        track(ConversationTracking.MessageBlockUserModalConfirm, state)

    fun trackMessageUnblockUserModalConfirm(state: ConversationState) =
        track(ConversationTracking.MessageUnblockUserModalConfirm, state)

    fun trackMessageDeleteClick(state: ConversationState) = track(ConversationTracking.MessageDeleteClick(), state)

    fun trackMessageDeleteUserModalDismiss(state: ConversationState) =
        track(ConversationTracking.MessageDeleteUserModalDismiss(), state)

    fun trackMessageDeleteUserModalConfirm(state: ConversationState) =
        track(ConversationTracking.MessageDeleteUserModalConfirm(), state)

    fun trackMyMessagesRead(state: ConversationState) = track(ConversationTracking.MyMessagesRead(), state)

    /**
     * A null message id is sent as an empty string.
     */
    fun trackReplyMessageForm(currentState: ConversationState, messageId: String?, stage: MessageFormStep) =
        track(ConversationTracking.ReplyMessageForm(stage, messageId.orEmpty()), currentState)

    fun trackBuyersProfileNewTooltipImpression(state: ConversationState) =
        track(ConversationTracking.BuyersProfileNewTooltipImpression(), state)

    fun trackBuyersProfileNewTooltipCloseClick(state: ConversationState) =
        track(ConversationTracking.BuyersProfileNewTooltipCloseClick(), state)

    fun trackBuyersProfileFreetrialTooltipImpression(state: ConversationState) =
        track(ConversationTracking.BuyersProfileFreetrialTooltipImpression(), state)

    fun trackBuyersProfileFreetrialTooltipCloseClick(state: ConversationState) =
        track(ConversationTracking.BuyersProfileFreetrialTooltipCloseClick(), state)
}
