/*
 * Describes the inbox confirmation dialog as either absent or present with string resource texts
 * and the intents for dismiss and action.
 */
package com.belvibex.messaging.ui.inbox.conversationslist

import androidx.annotation.StringRes

sealed interface InboxConfirmationDialogState {

    object Absent : InboxConfirmationDialogState

    data class Present(
        @StringRes val title: Int,
        @StringRes val description: Int,
        val onDismiss: ConversationsIntent,
        @StringRes val actionText: Int,
        val onActionClick: ConversationsIntent
    ) : InboxConfirmationDialogState
}
