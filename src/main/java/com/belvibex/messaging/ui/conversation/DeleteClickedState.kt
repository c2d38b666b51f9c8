/*
 * Reducer that opens the delete-conversation confirmation dialog, wiring dismissal to
 * DeleteDismissed and the delete button to DeleteConversation.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.ui.R

internal object DeleteClickedState : (ConversationState) -> ConversationState {
    /**
     * Only confirmationDialogState changes; every other state field is copied unchanged.
     */
    override fun invoke(state: ConversationState) = state.copy(
        confirmationDialogState = ConversationConfirmationDialogState.Present(
            title = R.string.messaging_prompt_delete_conversation_title,
            description = R.string.messaging_prompt_delete_conversation_subtitle,
            onDismiss = ConversationIntent.DeleteDismissed,
            actionText = R.string.delete,
            onActionClick = ConversationIntent.DeleteConversation,
        ),
    )
}
