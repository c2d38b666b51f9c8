/*
 * Sends inbox analytics events through EventTracker, each with common params that name the page
 * and the inbox category. Most helpers come in two forms, one for each inbox screen. The
 * ConversationsState form takes the category from the role and looks a conversation up by id in
 * the loaded feed. The InboxState form takes the category from the filter and receives the row
 * model directly. Before tracking, a conversation's participant id is split into buyer or seller
 * by the participant's type.
 */
package com.belvibex.messaging.ui.inbox

import com.belvibex.messaging.participant.ParticipantUIData
import com.belvibex.messaging.participant.Role
import com.belvibex.messaging.ui.inbox.conversationslist.ConversationsState
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersCategory
import com.belvibex.tracking.implementation.EventTracker
import javax.inject.Inject

/**
 * Tracks both inboxes: the tabbed one by its role, the compose one by its category filter.
 */
internal class InboxTracker @Inject constructor(
    private val tracker: EventTracker,
) {
    /**
     * Maps the tabbed inbox's role to a category, and no role gives NONE. This overload never
     * yields FAVOURITES.
     */
    private fun commonParams(state: ConversationsState): InboxTrackingCommonParams {
        val category = when (state.role) {
            Role.Buyer -> MessageInboxCategory.BUYING
            Role.Seller -> MessageInboxCategory.SELLING
            Role.Archive -> MessageInboxCategory.ARCHIVE
            null -> MessageInboxCategory.NONE
        }
        // touchPointPage is message_inbox_ followed by the category's trackingName, so both
        // overloads name the page the same way for the same category.
        return InboxTrackingCommonParams("message_inbox_${category.trackingName}", category)
    }

    private fun commonParams(state: InboxState): InboxTrackingCommonParams {
        // Uses the same mapping but keys it by the category filter, so with no category selected
        // the page is tracked as NONE.
        val category = when (state.filtersState.category) {
            InboxFiltersCategory.Buying -> MessageInboxCategory.BUYING
            InboxFiltersCategory.Selling -> MessageInboxCategory.SELLING
            InboxFiltersCategory.Archived -> MessageInboxCategory.ARCHIVE
            InboxFiltersCategory.Favorites -> MessageInboxCategory.FAVOURITES
            null -> MessageInboxCategory.NONE
        }
        return InboxTrackingCommonParams("message_inbox_${category.trackingName}", category)
    }

    /**
     * adId, buyerId, sellerId and categoryId of the conversation; empty when it is not known.
     */
    private class Ids(val adId: String, val buyerId: String, val sellerId: String, val categoryId: String)

    /**
     * With participant type SELLER and numericId 42, sellerId is 42 and buyerId is empty. Any
     * other type puts 42 in buyerId. A null conversation, or a missing ad, participant or
     * category, leaves the matching ids empty.
     */
    private fun ids(conversation: InboxConversationUiModel?): Ids {
        val participantId = conversation?.participant?.numericId.orEmpty()
        val isSeller = conversation?.participant?.type == ParticipantUIData.Type.SELLER
        return Ids(
            adId = conversation?.advertData?.id.orEmpty(),
            buyerId = if (isSeller) "" else participantId,
            sellerId = if (isSeller) participantId else "",
            categoryId = conversation?.advertData?.category?.id.orEmpty(),
        )
    }

    /**
     * Splits the ids the same way as the other ids overload, but first looks the conversation up
     * in the loaded feed. An id that is not in the feed yields all four ids empty.
     */
    private fun ids(state: ConversationsState, id: String): Ids {
        val conversation = state.findConversation(id)
        val participantId = conversation?.participant?.numericId.orEmpty()
        val isSeller = conversation?.participant?.type == ParticipantUIData.Type.SELLER
        return Ids(
            adId = conversation?.advertData?.id.orEmpty(),
            buyerId = if (isSeller) "" else participantId,
            sellerId = if (isSeller) participantId else "",
            categoryId = conversation?.advertData?.category?.id.orEmpty(),
        )
    }

    /**
     * Tracks a view of the tabbed inbox page for its current role.
     */
    fun trackMessageInbox(state: ConversationsState) = tracker.track(InboxTracking.MessageInbox, commonParams(state))

    fun trackFilterMyMessagesClear(state: ConversationsState) =
        tracker.track(InboxTracking.FilterMyMessagesClear(), commonParams(state))

    fun trackFilterMyMessagesNoResults(state: ConversationsState) =
        tracker.track(InboxTracking.FilterMyMessagesNoResults, commonParams(state))

    /**
     * The dismiss, click and tooltip events of the tabbed inbox all name the contact reasons
     * button as their touch point.
     */
    fun trackFilterMyMessagesDismiss(state: ConversationsState) =
        tracker.track(
            InboxTracking.FilterMyMessagesDismiss(InboxTrackingTouchPointButton.CONTACT_REASONS),
            commonParams(state),
        )

    fun trackFilterMyMessagesClick(state: ConversationsState) =
        tracker.track(
            InboxTracking.FilterMyMessagesClick(InboxTrackingTouchPointButton.CONTACT_REASONS),
            commonParams(state),
        )

    fun trackMyMessagesInboxAdvancedFiltersClick(state: ConversationsState) =
        tracker.track(InboxTracking.MyMessagesInboxAdvancedFiltersClick, commonParams(state))

    fun trackContactReasonsOnboardingTooltipImpression(state: ConversationsState) =
        tracker.track(
            InboxTracking.NewChatReleaseOnboardingTooltipImpression(InboxTrackingTouchPointButton.CONTACT_REASONS),
            commonParams(state),
        )

    fun trackContactReasonsOnboardingTooltipCtaClick(state: ConversationsState) =
        tracker.track(
            InboxTracking.NewChatReleaseOnboardingTooltipCtaClick(InboxTrackingTouchPointButton.CONTACT_REASONS),
            commonParams(state),
        )

    /**
     * Tracks the delete click as coming from a list item.
     */
    fun trackMessageDeleteClick(state: ConversationsState, id: String) = ids(state, id).run {
        tracker.track(
            InboxTracking.MessageDeleteClick(adId, buyerId, sellerId, categoryId, InboxActionTrackingTouchPointButton.LIST_ITEM),
            commonParams(state),
        )
    }

    fun trackMessageDeleteUserModalDismiss(state: ConversationsState, id: String) = ids(state, id).run {
        tracker.track(InboxTracking.MessageDeleteUserModalDismiss(adId, buyerId, sellerId, categoryId), commonParams(state))
    }

    fun trackMessageDeleteUserModalConfirm(state: ConversationsState, id: String) = ids(state, id).run {
        tracker.track(InboxTracking.MessageDeleteUserModalConfirm(adId, buyerId, sellerId, categoryId), commonParams(state))
    }

    /**
     * The conversation may be null, and then the event is sent with all ids empty.
     */
    fun trackMessageDeleteUserModalDismiss(state: InboxState, conversation: InboxConversationUiModel?) =
        ids(conversation).run {
            tracker.track(InboxTracking.MessageDeleteUserModalDismiss(adId, buyerId, sellerId, categoryId), commonParams(state))
        }

    fun trackMessageDeleteUserModalConfirm(state: InboxState, conversation: InboxConversationUiModel?) =
        ids(conversation).run {
            tracker.track(InboxTracking.MessageDeleteUserModalConfirm(adId, buyerId, sellerId, categoryId), commonParams(state))
        }

    /**
     * An empty inbox is tracked as no results; with filters on, as no results for the filters.
     */
    fun trackEmptyViewState(state: InboxState, emptyViewState: InboxEmptyViewState?) {
        // null and Error send no event. FiltersEmpty sends the filter no-results event. Empty,
        // Selling, Buying, Favorites and Archived all send MessageInboxNoResults.
        when (emptyViewState) {
            null, InboxEmptyViewState.Error -> Unit
            InboxEmptyViewState.FiltersEmpty -> tracker.track(InboxTracking.FilterMyMessagesNoResults, commonParams(state))
            else -> tracker.track(InboxTracking.MessageInboxNoResults, commonParams(state))
        }
    }
}
