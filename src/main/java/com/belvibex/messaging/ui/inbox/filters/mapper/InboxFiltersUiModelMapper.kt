/*
 * Turns the selected filters into the repository's InboxCriteria. Category sets at most one of
 * role, favourite or archive. Read status sets hasUnreadMessage, and only the selected contact
 * reasons are passed on.
 */
package com.belvibex.messaging.ui.inbox.filters.mapper

import com.belvibex.messaging.inbox.InboxCriteria
import com.belvibex.messaging.participant.ConversationRole
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersCategory
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersReadStatus
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import javax.inject.Inject

class InboxFiltersUiModelMapper @Inject constructor() {

    /**
     * No category means the whole inbox except the archive.
     */
    fun toInboxCriteria(filters: InboxFiltersUiModel): InboxCriteria =
        InboxCriteria(
            role = when (filters.category) {
                // Only Selling and Buying set a role. Isfavourite is true only for Favorites and
                // null otherwise, and isArchived is false for every other category, including
                // none.
                InboxFiltersCategory.Selling -> ConversationRole.SELLER
                InboxFiltersCategory.Buying -> ConversationRole.BUYER
                else -> null
            },
            isFavorite = if (filters.category == InboxFiltersCategory.Favorites) true else null,
            isArchived = filters.category == InboxFiltersCategory.Archived,
            hasUnreadMessage = when (filters.readStatus) {
                // Unread asks for conversations with unread messages and Read for those without;
                // no read status leaves it null.
                InboxFiltersReadStatus.Unread -> true
                InboxFiltersReadStatus.Read -> false
                null -> null
            },
            contactReasons = filters.contactReasons.filter { it.isSelected }.map { it.contactReason },
        )
}
