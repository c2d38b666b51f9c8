/*
 * Describes whether a confirmation dialog is shown and, if it is, gives its string resource ids
 * and the intents to send on dismiss and on the action button.
 */
package com.belvibex.messaging.ui.conversation

import androidx.annotation.StringRes

sealed interface ConversationConfirmationDialogState {
    object Absent : ConversationConfirmationDialogState

    data class Present(
        @StringRes val title: Int,
        @StringRes val description: Int,
        val onDismiss: ConversationIntent,
        @StringRes val actionText: Int,
        val onActionClick: ConversationIntent,
    ) : ConversationConfirmationDialogState
}
