/*
 * Holds the tabbed inbox list's state: the role, the loaded feed, the feed and footer view states,
 * and the legacy filters. InboxTracker reads its role and its feed.
 */
package com.belvibex.messaging.ui.inbox.conversationslist

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.participant.Role
import com.belvibex.messaging.ui.inbox.filters.legacy.FiltersState
import com.belvibex.messaging.utils.udf.Consumable
import com.belvibex.messaging.utils.udf.consumable

/**
 * feed is null before any load, and each reader here treats null as empty.
 */
internal data class ConversationsState(
    val role: Role? = null,
    val feed: List<Conversation>? = null,
    val feedState: FeedState = FeedState.Idle,
    val footerState: FooterState = FooterState.Idle,
    val filters: FiltersState = FiltersState(),
    val hasFilters: Boolean = false,
    val hasAppliedFilters: Boolean = false,
    val showRefreshSpinner: Consumable<Boolean> = false.consumable(),
    val confirmationDialogState: InboxConfirmationDialogState = InboxConfirmationDialogState.Absent,
) {
    /**
     * The filter chips show once there is something to filter, or a filter is on.
     */
    val showFilters: Boolean
        get() = hasFilters || feed.isNullOrEmpty().not()

    /**
     * Returns the first loaded conversation with this id, or null when none matches or nothing is
     * loaded.
     */
    fun findConversation(id: String): Conversation? = feed?.firstOrNull { it.id == id }

    /**
     * Returns false when nothing is loaded.
     */
    fun hasUnreadMessage(): Boolean = feed.orEmpty().any { it.hasUnreadMessage }
}
