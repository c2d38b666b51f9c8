/*
 * Reads the ids of the selected items from inbox state.
 */
package com.belvibex.messaging.ui.inbox

internal object SelectedItemIdsSelector : suspend (InboxState) -> List<String> {
    override suspend fun invoke(state: InboxState) = state.selectedItemIds
}
