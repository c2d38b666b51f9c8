/*
 * Turns each inbox tracking event into an analytics event name, an event type and its own
 * parameters, then passes them to the tracker together with the shared inbox parameters. The when
 * block is the single place that maps each InboxTracking subtype to its name, type and params. The
 * send step then merges in the caller-supplied common params and converts every value to text.
 * Nothing is stored between calls, so each call sends exactly one event with the commonParams
 * passed to it.
 */
package com.belvibex.messaging.ui.inbox

import com.belvibex.tracking.annotation.EventTrackerInterface
import com.belvibex.tracking.annotation.EventType

/**
 * Tracks an [InboxTracking] event, adding the common inbox params
 * (touch point page and inbox category) to the event's own params.
 */
fun EventTrackerInterface.track(
    event: InboxTracking,
    commonParams: InboxTrackingCommonParams,
) {
    // The when is used as a value and has no else branch, so the compiler requires a branch for
    // every InboxTracking subtype. Adding a subtype therefore fails to build until it gets a name,
    // type and param map here. Each branch builds a Triple that is destructured into name, type
    // and action. Most branches use EventType.EVENT. message_inbox and message_inbox_welcome use
    // PAGE_VIEW, while the two no-results events and the tooltip impression use IMPRESSION.
    // Branches with nothing extra pass an empty map, so only the common params are sent. Buttons
    // are sent by their trackingName.
    val (name, type, action) = when (event) {
        is InboxTracking.FilterMyMessagesCategories -> Triple(
            "filter_my_messages_categories",
            EventType.EVENT,
            mapOf(
                "touch_point_button" to event.touchPointButton.trackingName
            )
        )
        is InboxTracking.FilterMyMessagesClear -> Triple(
            "filter_my_messages_clear",
            EventType.EVENT,
            mapOf(
                "touch_point_button" to event.touchPointButton.trackingName
            )
        )
        is InboxTracking.FilterMyMessagesClick -> Triple(
            "filter_my_messages_click",
            EventType.EVENT,
            mapOf(
                "touch_point_button" to event.touchPointButton.trackingName
            )
        )
        is InboxTracking.FilterMyMessagesDismiss -> Triple(
            "filter_my_messages_dismiss",
            EventType.EVENT,
            mapOf(
                "touch_point_button" to event.touchPointButton.trackingName
            )
        )
        is InboxTracking.FilterMyMessagesNoResults -> Triple(
            "filter_my_messages_no_results",
            EventType.IMPRESSION,
            emptyMap<String, Any>()
        )
        is InboxTracking.MessageArchiveClick -> Triple(
            "message_archive_click",
            EventType.EVENT,
            mapOf(
                "ad_id" to event.adId,
                "buyer_id" to event.buyerId,
                "seller_id" to event.sellerId,
                "cat_l1_id" to event.categoryId,
                "touch_point_button" to event.touchPointButton.trackingName
            )
        )
        is InboxTracking.MessageDeleteClick -> Triple(
            "message_delete_click",
            EventType.EVENT,
            mapOf(
                "ad_id" to event.adId,
                "buyer_id" to event.buyerId,
                "seller_id" to event.sellerId,
                "cat_l1_id" to event.categoryId,
                "touch_point_button" to event.touchPointButton.trackingName
            )
        )
        is InboxTracking.MessageDeleteUserModalConfirm -> Triple(
            "message_delete_user_modal_confirm",
            EventType.EVENT,
            mapOf(
                "ad_id" to event.adId,
                "buyer_id" to event.buyerId,
                "seller_id" to event.sellerId,
                "cat_l1_id" to event.categoryId
            )
        )
        is InboxTracking.MessageDeleteUserModalDismiss -> Triple(
            "message_delete_user_modal_dismiss",
            EventType.EVENT,
            mapOf(
                "ad_id" to event.adId,
                "buyer_id" to event.buyerId,
                "seller_id" to event.sellerId,
                "cat_l1_id" to event.categoryId
            )
        )
        is InboxTracking.MessageInbox -> Triple(
            "message_inbox",
            EventType.PAGE_VIEW,
            emptyMap<String, Any>()
        )
        is InboxTracking.MessageInboxBulkSelect -> Triple(
            "message_inbox_bulk_select",
            EventType.EVENT,
            mapOf(
                "ad_id" to event.adId,
                "buyer_id" to event.buyerId,
                "seller_id" to event.sellerId,
                "cat_l1_id" to event.categoryId
            )
        )
        is InboxTracking.MessageInboxBulkSelectDismiss -> Triple(
            "message_inbox_bulk_select_dismiss",
            EventType.EVENT,
            mapOf(
                "touch_point_button" to event.touchPointButton.trackingName
            )
        )
        is InboxTracking.MessageInboxBulkSelectMore -> Triple(
            "message_inbox_bulk_select_more",
            EventType.EVENT,
            mapOf(
                "ad_id" to event.adId,
                "buyer_id" to event.buyerId,
                "seller_id" to event.sellerId,
                "cat_l1_id" to event.categoryId
            )
        )
        is InboxTracking.MessageInboxBulkUnselectMore -> Triple(
            "message_inbox_bulk_unselect_more",
            EventType.EVENT,
            mapOf(
                "ad_id" to event.adId,
                "buyer_id" to event.buyerId,
                "seller_id" to event.sellerId,
                "cat_l1_id" to event.categoryId
            )
        )
        is InboxTracking.MessageInboxNoResults -> Triple(
            "message_inbox_no_results",
            EventType.IMPRESSION,
            emptyMap<String, Any>()
        )
        is InboxTracking.MessageInboxWelcome -> Triple(
            "message_inbox_welcome",
            EventType.PAGE_VIEW,
            mapOf(
                "touch_point_page" to event.touchPointPage
            )
        )
        is InboxTracking.MessageStarred -> Triple(
            "message_starred",
            EventType.EVENT,
            mapOf(
                "ad_id" to event.adId,
                "buyer_id" to event.buyerId,
                "seller_id" to event.sellerId,
                "cat_l1_id" to event.categoryId,
                "touch_point_button" to event.touchPointButton.trackingName
            )
        )
        is InboxTracking.MessageUnarchiveClick -> Triple(
            "message_unarchive_click",
            EventType.EVENT,
            mapOf(
                "ad_id" to event.adId,
                "buyer_id" to event.buyerId,
                "seller_id" to event.sellerId,
                "cat_l1_id" to event.categoryId,
                "touch_point_button" to event.touchPointButton.trackingName
            )
        )
        is InboxTracking.MessageUnstarred -> Triple(
            "message_unstarred",
            EventType.EVENT,
            mapOf(
                "ad_id" to event.adId,
                "buyer_id" to event.buyerId,
                "seller_id" to event.sellerId,
                "cat_l1_id" to event.categoryId,
                "touch_point_button" to event.touchPointButton.trackingName
            )
        )
        is InboxTracking.MyMessagesInboxAdvancedFiltersClick -> Triple(
            "my_messages_inbox_advanced_filters_click",
            EventType.EVENT,
            emptyMap<String, Any>()
        )
        is InboxTracking.NewChatReleaseOnboardingTooltipCtaClick -> Triple(
            "new_chat_release_onboarding_tooltip_cta_click",
            EventType.EVENT,
            mapOf(
                "touch_point_button" to event.touchPointButton.trackingName
            )
        )
        is InboxTracking.NewChatReleaseOnboardingTooltipImpression -> Triple(
            "new_chat_release_onboarding_tooltip_impression",
            EventType.IMPRESSION,
            mapOf(
                "touch_point_button" to event.touchPointButton.trackingName
            )
        )
        is InboxTracking.PostingFormClick -> Triple(
            "posting_form_click",
            EventType.EVENT,
            emptyMap<String, Any>()
        )
        is InboxTracking.Search -> Triple(
            "search",
            EventType.EVENT,
            emptyMap<String, Any>()
        )
    }
    // The common params form the base map and action is added with plus, so when a key is in both
    // maps, the event's value wins. For example, MessageInboxWelcome's own touchPointPage replaces
    // commonParams.touchPointPage under touch_point_page, while message_inbox_category still comes
    // from commonParams. Every value is then turned into a String with toString, so ids such as
    // adId reach the tracker as text, and the category is sent by its trackingName. This call
    // passes three arguments, so it cannot resolve back to this two-parameter extension and does
    // not recurse.
    track(
        name,
        type,
        mapOf(
            "touch_point_page" to commonParams.touchPointPage,
            "message_inbox_category" to commonParams.messageInboxCategory.trackingName
        ).plus(action).mapValues { it.value.toString() }
    )
}
