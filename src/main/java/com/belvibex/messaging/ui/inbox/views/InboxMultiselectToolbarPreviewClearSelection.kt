/*
 * Ignores which action was chosen and resets the shared selection to an empty persistent list.
 * Every composable that reads the selection then recomposes.
 */
package com.belvibex.messaging.ui.inbox.views

import androidx.compose.runtime.MutableState
import com.belvibex.messaging.conversation.actions.ConversationAction
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

class InboxMultiselectToolbarPreviewClearSelection(
    private val selectedItems: MutableState<PersistentList<Int>>
) : (ConversationAction) -> Unit {
    override fun invoke(it: ConversationAction) {
        selectedItems.value = persistentListOf()
    }
}
