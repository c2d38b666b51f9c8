package com.belvibex.messaging.ui.inbox.mapper

import com.belvibex.messaging.ui.inbox.InboxListUiModel
import javax.inject.Inject

internal class InboxListUiModelMapper @Inject constructor() {

    /**
     * A section header goes before the first row and wherever the read state changes between two
     * neighbours. With a read-status filter all rows share one state, so no header is added.
     */
    fun getSeparator(
        conversation1: InboxListUiModel.Conversation?,
        conversation2: InboxListUiModel.Conversation?,
        hasReadAllArchivedConversations: Boolean,
    ): InboxListUiModel? {
        if (hasReadAllArchivedConversations || conversation2 == null) return null
        val isUnread = conversation2.inboxConversationUiModel.hasUnreadMessage
        if (conversation1 != null && conversation1.inboxConversationUiModel.hasUnreadMessage == isUnread) return null
        return if (isUnread) InboxListUiModel.UnreadSectionHeader else InboxListUiModel.ReadSectionHeader
    }
}
