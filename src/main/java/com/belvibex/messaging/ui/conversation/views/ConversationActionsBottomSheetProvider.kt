/*
 * Shows a Compose bottom sheet of conversation action items on top of a fragment and connects its
 * clicks and dismissal to the caller. The state-change callback passed to showAsBottomSheet calls
 * onDismiss each time the sheet reaches Hidden. An item click calls onItemClick and then hides the
 * sheet. A dismiss request from the sheet only hides it.
 */
package com.belvibex.messaging.ui.conversation.views

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.Fragment
import com.belvibex.messaging.ui.views.showAsBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class ConversationActionsBottomSheetProvider @Inject constructor() {

    fun show(
        fragment: Fragment,
        items: List<ConversationActionItem>,
        onDismiss: () -> Unit,
        onItemClick: (ConversationActionItem) -> Unit,
        content: @Composable () -> Unit
    ) {
        // Returning true accepts every state change, and only the move to Hidden calls onDismiss.
        val onStateChange: (ModalBottomSheetValue) -> Boolean = { modalSheetStateValue ->
            if (modalSheetStateValue == ModalBottomSheetValue.Hidden) {
                onDismiss()
            }
            true
        }

        fragment.showAsBottomSheet(onStateChange) { modalSheetState ->
            val coroutineScope = rememberCoroutineScope()

            ConversationActionsBottomSheet(
                items,
                modalSheetState,
                {
                    onItemClick(it)

                    // hide() suspends, so it runs in a scope tied to the composition, and
                    // onItemClick has already run before the sheet starts to hide.
                    coroutineScope.launch {
                        modalSheetState.hide()
                    }
                },
                {
                    coroutineScope.launch {
                        modalSheetState.hide()
                    }
                },
                content
            )
        }
    }
}
