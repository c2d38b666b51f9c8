/*
 * Builds a confirmation dialog state for deleting the given conversations, with a plural title and
 * body chosen by their count.
 */
package com.belvibex.messaging.ui.inbox

import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.utils.StringOrPlural

internal class DeleteConversationsDialogUpdate(
    private val conversations: List<InboxConversationUiModel>,
) : (InboxState) -> InboxState {
    override fun invoke(it: InboxState): InboxState {
        // The quantity is the list size, so one conversation picks the singular form and three
        // pick the plural.
        val title = StringOrPlural.Plural(
            id = R.plurals.inbox_delete_conversations,
            quantity = conversations.size,
        )

        val message = StringOrPlural.Plural(
            id = R.plurals.inbox_delete_conversations_body,
            quantity = conversations.size,
        )

        val confirmText = StringOrPlural.String(id = R.string.inbox_delete_conversations_yes)
        // Both intents carry the same conversation list, so whichever the user picks acts on
        // exactly these conversations.
        val onDismiss = InboxIntent.OnDeleteConversationDismiss(conversations)
        val onConfirm = InboxIntent.OnDeleteConversationConfirm(conversations)
        return it.copy(
            confirmationDialog = InboxState.ConfirmationDialog.Present(
                title = title,
                description = message,
                actionText = confirmText,
                onDismiss = onDismiss,
                onActionClick = onConfirm,
            )
        )
    }
}
