/*
 * Reducer that leaves multi-select mode: it turns the flag off and empties both selection lists in
 * the same copy, so no selection outlives the mode.
 */
package com.belvibex.messaging.ui.inbox

import kotlinx.collections.immutable.persistentListOf

internal object ExitMultiSelectTransform: (InboxState) -> InboxState {
    override fun invoke(inboxState: InboxState): InboxState {
        return inboxState.copy(
            isMultiSelectEnabled = false,
            selectedConversations = persistentListOf(),
            selectedItemIds = emptyList()
        )
    }
}
