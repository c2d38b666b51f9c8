/*
 * Confirms a deletion: it tracks the confirm, closes the dialog, then deletes the conversations
 * inside doConversationAction.
 */
package com.belvibex.messaging.ui.inbox

internal suspend fun InboxViewModel.handleDeleteConversationConfirm(
    intent: InboxIntent.OnDeleteConversationConfirm
) {
    // The tracker gets a conversation only when exactly one is deleted; a multi-item delete passes
    // null.
    val conversation = if (intent.conversations.size == 1) intent.conversations.firstOrNull() else null
    inboxTracker.trackMessageDeleteUserModalConfirm(state.value, conversation)

    setState(ConfirmationDialogAbsentTransform)

    doConversationAction {
        deleteConversations(intent.conversations)
    }
}
