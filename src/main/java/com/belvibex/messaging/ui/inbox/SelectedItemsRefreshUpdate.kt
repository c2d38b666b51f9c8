/*
 * Replaces the selection with refreshed conversation models, and recomputes the selected flag and
 * the bulk actions.
 */
package com.belvibex.messaging.ui.inbox

import kotlinx.collections.immutable.toPersistentList

internal class SelectedItemsRefreshUpdate(
    private val updatedSelectedItems: List<InboxConversationUiModel>,
    private val viewModel: InboxViewModel,
) : (InboxState) -> InboxState {
    /**
     * Converts the plain list to a persistent one; an empty list clears the selected flag.
     */
    override fun invoke(old: InboxState): InboxState = old.copy(
        hasSelectedConversations = updatedSelectedItems.isNotEmpty(),
        selectedConversations = updatedSelectedItems.toPersistentList(),
        bulkActions = viewModel.getBulkActionsForList(updatedSelectedItems)
    )
}
