/*
 * Replaces the selection in inbox state with the given list, and derives the selected flag and the
 * bulk actions from that list.
 */
package com.belvibex.messaging.ui.inbox

import kotlinx.collections.immutable.PersistentList

internal class ConversationSelectionUpdate(
    private val newList: PersistentList<InboxConversationUiModel>,
    private val viewModel: InboxViewModel,
) : (InboxState) -> InboxState {
    /**
     * An empty list clears the selected flag.
     */
    override fun invoke(old: InboxState): InboxState = old.copy(
        hasSelectedConversations = newList.isNotEmpty(),
        selectedConversations = newList,
        bulkActions = viewModel.getBulkActionsForList(newList)
    )
}
