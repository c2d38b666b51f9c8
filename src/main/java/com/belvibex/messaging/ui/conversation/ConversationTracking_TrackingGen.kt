/*
 * Turns one ConversationTracking event into a fixed event name, an EventType and a map of that
 * event's own fields. It then merges that map over the shared ConversationCommonTrackingParameters
 * and forwards the result to the tracker's three-argument track with every value as a string.
 * Control runs one way: a when that fills three vals, then the merge, then the single tracker
 * call. Nothing is stored between calls, so the function holds no state of its own.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.tracking.annotation.EventTrackerInterface
import com.belvibex.tracking.annotation.EventType

/**
 * Tracks the given conversation event; event-specific parameters override the common ones.
 */
fun EventTrackerInterface.track(
    event: ConversationTracking,
    commonParams: ConversationCommonTrackingParameters,
) {
    // These vals have no initializers, and the merge below reads all three. The code therefore
    // compiles only if every possible event reaches a branch that assigns each val exactly once,
    // so any new ConversationTracking subtype needs its own complete branch here.
    val eventName: String
    // In the shown branches, IMPRESSION is used only for the two tooltip impression events and
    // PAGE_VIEW only for MyMessagesRead; every other branch uses EVENT.
    val eventType: EventType
    val params: Map<String, Any?>
    // Each branch matches on the runtime type with is, which smart-casts event and gives access to
    // that subtype's fields. The string chosen is the exact name handed to the tracker.
    when (event) {
        is ConversationTracking.AddAttachmentClick -> {
            eventName = "add_attachment_click"
            eventType = EventType.EVENT
            // buildMap keeps insertion order, so the order of the put calls only changes the order
            // in which the keys are iterated, not which keys are sent.
            params = buildMap<String, Any?> {
                // The button's trackingName is sent here. Because every value is passed through
                // toString() at the end, storing the button object itself would instead send
                // whatever its toString() returns.
                this.put("touch_point_button", event.touchPointButton.trackingName)
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.AttachmentSuccess -> {
            eventName = "attachment_success"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("touch_point_button", event.touchPointButton.trackingName)
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.BackToAdpage -> {
            eventName = "back_to_adpage"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.BuyersProfileFreetrialTooltipCloseClick -> {
            eventName = "buyers_profile_freetrial_tooltip_close_click"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.BuyersProfileFreetrialTooltipCtaClick -> {
            eventName = "buyers_profile_freetrial_tooltip_cta_click"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.BuyersProfileFreetrialTooltipImpression -> {
            eventName = "buyers_profile_freetrial_tooltip_impression"
            // This branch and BuyersProfileNewTooltipImpression are the only shown branches that
            // add an extra event_type parameter next to the touch point.
            eventType = EventType.IMPRESSION
            params = buildMap<String, Any?> {
                this.put("touch_point_page", event.touchPointPage)
                // The key event_type carries the event's own eventType field. It is separate from
                // the local eventType val, which is an EventType and is passed to the tracker as
                // its own argument rather than as a parameter.
                this.put("event_type", event.eventType)
            }
        }
        is ConversationTracking.BuyersProfileNewTooltipCloseClick -> {
            eventName = "buyers_profile_new_tooltip_close_click"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.BuyersProfileNewTooltipCtaClick -> {
            eventName = "buyers_profile_new_tooltip_cta_click"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.BuyersProfileNewTooltipImpression -> {
            eventName = "buyers_profile_new_tooltip_impression"
            eventType = EventType.IMPRESSION
            params = buildMap<String, Any?> {
                this.put("touch_point_page", event.touchPointPage)
                this.put("event_type", event.eventType)
            }
        }
        is ConversationTracking.MessageActionsMenuClick -> {
            eventName = "message_actions_menu_click"
            eventType = EventType.EVENT
            // An empty buildMap leaves params empty, so for this and the other field-less events
            // only the ten common parameters are sent.
            params = buildMap<String, Any?> {
            }
        }
        is ConversationTracking.MessageActionsMenuDismiss -> {
            eventName = "message_actions_menu_dismiss"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
            }
        }
        is ConversationTracking.MessageArchiveClick -> {
            eventName = "message_archive_click"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
            }
        }
        is ConversationTracking.MessageBlockUser -> {
            eventName = "message_block_user"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
            }
        }
        is ConversationTracking.MessageBlockUserModalConfirm -> {
            eventName = "message_block_user_modal_confirm"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
            }
        }
        is ConversationTracking.MessageCallBack -> {
            eventName = "message_call_back"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                // Like the other single-field events, this one adds just touch_point_page on top
                // of the common set.
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.MessageDeleteClick -> {
            eventName = "message_delete_click"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.MessageDeleteUserModalConfirm -> {
            eventName = "message_delete_user_modal_confirm"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.MessageDeleteUserModalDismiss -> {
            eventName = "message_delete_user_modal_dismiss"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.MessageMarkAsRead -> {
            eventName = "message_mark_as_read"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
            }
        }
        is ConversationTracking.MessageMarkAsUnread -> {
            eventName = "message_mark_as_unread"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
            }
        }
        is ConversationTracking.MessageStarred -> {
            eventName = "message_starred"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
            }
        }
        is ConversationTracking.MessageUnarchiveClick -> {
            eventName = "message_unarchive_click"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
            }
        }
        is ConversationTracking.MessageUnblockUserModalConfirm -> {
            eventName = "message_unblock_user_modal_confirm"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
            }
        }
        is ConversationTracking.MessageUnstarred -> {
            eventName = "message_unstarred"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
            }
        }
        is ConversationTracking.MyMessagesRead -> {
            eventName = "my_messages_read"
            // This is the only branch here that reports a PAGE_VIEW rather than a user action or
            // an impression.
            eventType = EventType.PAGE_VIEW
            params = buildMap<String, Any?> {
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.MyMessagesReplyIntent -> {
            eventName = "my_messages_reply_intent"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                // offer_reply is stored with whatever type the event holds and becomes text only
                // in the final toString() conversion.
                this.put("offer_reply", event.offerReply)
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.MyMessagesReplySent -> {
            eventName = "my_messages_reply_sent"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("touch_point_page", event.touchPointPage)
                this.put("offer_reply", event.offerReply)
                // show_offer_reply is also one of the common keys, so this value replaces the
                // common one in the merge. For example, if the common value is false and this
                // event's value is true, the tracker receives "true".
                this.put("show_offer_reply", event.showOfferReply)
            }
        }
        is ConversationTracking.ReplyMessageClick -> {
            eventName = "reply_message_click"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                // Unlike messageFormStep just below, touchPointButton is stored as the raw field
                // here, so its toString() decides the text that is sent.
                this.put("touch_point_button", event.touchPointButton)
                this.put("touch_point_page", event.touchPointPage)
                this.put("message_form_step", event.messageFormStep.trackingName)
            }
        }
        is ConversationTracking.ReplyMessageClickError -> {
            eventName = "reply_message_click_error"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                // The three offer-related values are sent as given. A null value still produces a
                // key, and the final conversion sends it as an empty string.
                this.put("offer_feedback", event.offerFeedback)
                this.put("buyer_proposed_value", event.buyerProposedValue)
                this.put("buyer_expected_trade_in_value", event.buyerExpectedTradeInValue)
                this.put("touch_point_button", event.touchPointButton)
                this.put("touch_point_page", event.touchPointPage)
                this.put("message_form_step", event.messageFormStep.trackingName)
            }
        }
        is ConversationTracking.ReplyMessageForm -> {
            eventName = "reply_message_form"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("message_form_step", event.messageFormStep.trackingName)
                this.put("touch_point_button", event.touchPointButton)
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.ReplyMessageOptionClick -> {
            eventName = "reply_message_option_click"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("touch_point_button", event.touchPointButton)
                this.put("touch_point_page", event.touchPointPage)
                this.put("message_form_step", event.messageFormStep.trackingName)
            }
        }
        is ConversationTracking.ReplyMessageSent -> {
            eventName = "reply_message_sent"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                // This branch adds the same six keys as ReplyMessageClickError, in a different
                // order. Only the map's iteration order differs, not its contents.
                this.put("message_form_step", event.messageFormStep.trackingName)
                this.put("touch_point_button", event.touchPointButton)
                this.put("touch_point_page", event.touchPointPage)
                this.put("offer_feedback", event.offerFeedback)
                this.put("buyer_proposed_value", event.buyerProposedValue)
                this.put("buyer_expected_trade_in_value", event.buyerExpectedTradeInValue)
            }
        }
        is ConversationTracking.ReplyStartMessageBlocked -> {
            eventName = "reply_start_message_blocked"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("touch_point_page", event.touchPointPage)
                // This event carries no touch_point_button, so only the page and the form step's
                // trackingName are added.
                this.put("message_form_step", event.messageFormStep.trackingName)
            }
        }
        is ConversationTracking.SellerOfferReplyBack -> {
            eventName = "seller_offer_reply_back"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                // The three SellerOfferReply events send identical keys and differ only in the
                // event name, so the name alone tells them apart.
                this.put("offer_reply", event.offerReply)
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.SellerOfferReplyConfirm -> {
            eventName = "seller_offer_reply_confirm"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("offer_reply", event.offerReply)
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.SellerOfferReplyOption -> {
            eventName = "seller_offer_reply_option"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("offer_reply", event.offerReply)
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.ShowAttachmentOption -> {
            eventName = "show_attachment_option"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.ViewAd -> {
            eventName = "view_ad"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("touch_point_page", event.touchPointPage)
                // view_ad is one of the few branches that reports both the page and the raw
                // touchPointButton field.
                this.put("touch_point_button", event.touchPointButton)
            }
        }
        is ConversationTracking.ViewAttachments -> {
            eventName = "view_attachments"
            eventType = EventType.EVENT
            // An empty map again, so view_attachments carries only the common parameters.
            params = buildMap<String, Any?> {
            }
        }
        is ConversationTracking.ViewBuyerProfileClick -> {
            eventName = "view_buyer_profile_click"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                // The buyer and seller profile clicks send the same single key and are told apart
                // only by the event name.
                this.put("touch_point_page", event.touchPointPage)
            }
        }
        is ConversationTracking.ViewSellerProfileClick -> {
            eventName = "view_seller_profile_click"
            eventType = EventType.EVENT
            params = buildMap<String, Any?> {
                this.put("touch_point_page", event.touchPointPage)
            }
        }
    }

    // Map plus copies the left map into a new LinkedHashMap and then puts every entry from params.
    // On a duplicate key the event's value wins but stays at the common key's earlier position,
    // and any new keys are appended after the ten common ones. For example, MyMessagesReplySent
    // adds three keys, one of which (show_offer_reply) is already common, so the merged map has
    // twelve entries.
    val allParams = mapOf(
        "ad_id" to commonParams.adId,
        "business_model" to commonParams.businessModel,
        "cat_l1_id" to commonParams.catL1Id,
        "show_bubble_makeoffer" to commonParams.showBubbleMakeoffer,
        "show_offer_reply" to commonParams.showOfferReply,
        "user_type" to commonParams.userType,
        "buyer_id" to commonParams.buyerId,
        "seller_id" to commonParams.sellerId,
        "buyer_reply_count" to commonParams.buyerReplyCount,
        "seller_reply_count" to commonParams.sellerReplyCount,
    ) + params


    // This call has three arguments, so it resolves to the tracker's own track and not back into
    // this two-argument extension. A null value is sent as an empty string.
    track(eventName, eventType, allParams.mapValues { it.value?.toString().orEmpty() })
}
