/*
 * Defines a closed set of conversation tracking events as subclasses of one sealed class. Events
 * that need no detail are singleton objects. Events that carry detail are data classes with string
 * fields, a MessageFormStep or a ConversationAttachmentTouchPointButton, and most fields have
 * defaults so callers pass only what differs. Because the class is sealed, a when over
 * ConversationTracking can be exhaustive, so a subclass added here must be handled by every
 * exhaustive when before that code compiles.
 */
package com.belvibex.messaging.ui.conversation

sealed class ConversationTracking {

    /**
     * Objects have no fields, so every use of this event is the same single instance.
     */
    object MessageActionsMenuClick : ConversationTracking()

    object MessageActionsMenuDismiss : ConversationTracking()

    object MessageArchiveClick : ConversationTracking()

    object MessageUnarchiveClick : ConversationTracking()

    object MessageMarkAsRead : ConversationTracking()

    object MessageMarkAsUnread : ConversationTracking()

    object MessageStarred : ConversationTracking()

    object MessageUnstarred : ConversationTracking()

    /**
     * ViewAd() with no arguments gives touchPointPage "my_messages_read" and touchPointButton
     * "ad_banner".
     */
    data class ViewAd(
        val touchPointPage: String = "my_messages_read",
        val touchPointButton: String = "ad_banner"
        ) : ConversationTracking()

    object MessageBlockUser : ConversationTracking()

    object MessageUnblockUserModalConfirm : ConversationTracking()

    object MessageBlockUserModalConfirm : ConversationTracking()

    /**
     * As a data class, MessageDeleteClick() equals MessageDeleteClick("my_messages_read"), since
     * equality compares field values.
     */
    data class MessageDeleteClick(val touchPointPage: String = "my_messages_read") : ConversationTracking()

    data class MessageDeleteUserModalDismiss(val touchPointPage: String = "my_messages_read") : ConversationTracking()

    data class MessageDeleteUserModalConfirm(val touchPointPage: String = "my_messages_read") : ConversationTracking()

    data class MessageCallBack(val touchPointPage: String = "my_messages_read") : ConversationTracking()

    object ViewAttachments : ConversationTracking()

    data class ViewSellerProfileClick(val touchPointPage: String = "my_messages_read") : ConversationTracking()

    data class ViewBuyerProfileClick(val touchPointPage: String = "my_messages_read") : ConversationTracking()

    /**
     * offerReply has no default and must be passed, while touchPointPage can be left at its
     * default.
     */
    data class SellerOfferReplyOption(val offerReply: String, val touchPointPage: String = "my_messages_read") : ConversationTracking()

    data class SellerOfferReplyBack(val offerReply: String, val touchPointPage: String = "my_messages_read") : ConversationTracking()

    data class SellerOfferReplyConfirm(val offerReply: String, val touchPointPage: String = "my_messages_read") : ConversationTracking()

    data class ShowAttachmentOption(val touchPointPage: String = "my_messages_read") : ConversationTracking()

    /**
     * Unlike its neighbours, this event defaults its page to "ad_page".
     */
    data class BackToAdpage(val touchPointPage: String = "ad_page") : ConversationTracking()

    /**
     * The button is typed as ConversationAttachmentTouchPointButton rather than String, so only
     * values of that type can be passed.
     */
    data class AttachmentSuccess(
        val touchPointButton: ConversationAttachmentTouchPointButton,
        val touchPointPage: String = "my_messages_read"
    ) : ConversationTracking()

    data class AddAttachmentClick(
        val touchPointButton: ConversationAttachmentTouchPointButton,
        val touchPointPage: String = "my_messages_read"
    ) : ConversationTracking()

    /**
     * The step defaults to MESSAGE here, while ReplyMessageOptionClick defaults it to REASONS and
     * ReplyMessageForm has no default.
     */
    data class ReplyMessageClick(
        val touchPointButton: String,
        val touchPointPage: String = "ad_page",
        val messageFormStep: MessageFormStep = MessageFormStep.MESSAGE
    ) : ConversationTracking()

    data class ReplyMessageForm(
        val messageFormStep: MessageFormStep,
        val touchPointButton: String,
        val touchPointPage: String = "ad_page"
    ) : ConversationTracking()

    data class ReplyMessageOptionClick(
        val touchPointButton: String,
        val touchPointPage: String = "ad_page",
        val messageFormStep: MessageFormStep = MessageFormStep.REASONS
    ) : ConversationTracking()

    /**
     * messageFormStep is first and has a default, but later fields do not, so a caller who skips
     * it must use named arguments for the rest.
     */
    data class ReplyMessageSent(
        val messageFormStep: MessageFormStep = MessageFormStep.MESSAGE,
        val touchPointButton: String,
        val touchPointPage: String = "ad_page",
        val offerFeedback: String,
        val buyerProposedValue: String,
        val buyerExpectedTradeInValue: String
    ) : ConversationTracking()

    data class ReplyStartMessageBlocked(
        val touchPointPage: String = "ad_page",
        val messageFormStep: MessageFormStep = MessageFormStep.REASONS
    ) : ConversationTracking()

    /**
     * The three offer strings appear first and in a different order than in ReplyMessageSent, so
     * positional calls must follow this order.
     */
    data class ReplyMessageClickError(
        val offerFeedback: String,
        val buyerProposedValue: String,
        val buyerExpectedTradeInValue: String,
        val touchPointButton: String,
        val touchPointPage: String = "ad_page",
        val messageFormStep: MessageFormStep = MessageFormStep.MESSAGE
    ) : ConversationTracking()

    data class MyMessagesRead(val touchPointPage: String = "my_messages_read") : ConversationTracking()

    /**
     * MyMessagesReplyIntent() records offerReply as "counter-offer" unless another value is
     * passed.
     */
    data class MyMessagesReplyIntent(
        val offerReply: String = "counter-offer",
        val touchPointPage: String = "my_messages_read"
    ) : ConversationTracking()

    /**
     * touchPointPage is first with a default, but offerReply and showOfferReply must be given, so
     * keeping the default page needs named arguments.
     */
    data class MyMessagesReplySent(
        val touchPointPage: String = "my_messages_read",
        val offerReply: String,
        val showOfferReply: String
    ) : ConversationTracking()

    /**
     * Only the two impression events carry an eventType field, and it defaults to "impression".
     */
    data class BuyersProfileNewTooltipImpression(
        val touchPointPage: String = "my_messages_read",
        val eventType: String = "impression"
    ) : ConversationTracking()

    data class BuyersProfileNewTooltipCloseClick(val touchPointPage: String = "my_messages_read") : ConversationTracking()

    data class BuyersProfileNewTooltipCtaClick(val touchPointPage: String = "my_messages_read") : ConversationTracking()

    data class BuyersProfileFreetrialTooltipImpression(
        val touchPointPage: String = "my_messages_read",
        val eventType: String = "impression"
    ) : ConversationTracking()

    data class BuyersProfileFreetrialTooltipCloseClick(val touchPointPage: String = "my_messages_read") : ConversationTracking()

    data class BuyersProfileFreetrialTooltipCtaClick(val touchPointPage: String = "my_messages_read") : ConversationTracking()
}
