/*
 * Tracks a dismissal of the delete dialog, then hides the dialog.
 */
package com.belvibex.messaging.ui.inbox

internal suspend fun InboxViewModel.handleDeleteConversationDismiss(
    intent: InboxIntent.OnDeleteConversationDismiss,
) {
    // Tracking gets the conversation only when exactly one was chosen; otherwise it gets null.
    val genericOrSingleMessageModel = when {
        intent.conversations.size == 1 -> intent.conversations.firstOrNull()
        else -> null
    }
    inboxTracker.trackMessageDeleteUserModalDismiss(state.value, genericOrSingleMessageModel)
    setState { it.copy(confirmationDialog = InboxState.ConfirmationDialog.Absent) }
}
