/*
 * Renders the multiselect toolbar with three fixed actions and a count taken from the shared
 * selection. Choosing any action clears the selection through the remembered handler. Closing does
 * nothing.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.belvibex.messaging.conversation.actions.ConversationAction
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

class InboxMultiselectToolbarPreviewContent(
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val selectedItems: MutableState<PersistentList<Int>>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val scrollBehavior = scrollBehavior
        val availableActions = persistentListOf(
            ConversationAction.FAVOURITE,
            ConversationAction.ARCHIVE,
            ConversationAction.DELETE,
        )
        // The remember call has no keys, so the handler stays bound to the selectedItems it saw on
        // first composition.
        val handler = remember {
            InboxMultiselectToolbarPreviewClearSelection(selectedItems)
        }
        val noop = InboxMultiselectToolbarPreviewNoOp

        InboxMultiselectToolbar(
            scrollBehavior = scrollBehavior,
            selectedItemsCount = selectedItems.value.size,
            availableActions = availableActions,
            onActionSelected = handler,
            onClose = noop,
        )
    }
}
