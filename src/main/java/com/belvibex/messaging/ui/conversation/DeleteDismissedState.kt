/*
 * Reducer that closes the confirmation dialog by setting it to Absent, leaving other fields
 * unchanged.
 */
package com.belvibex.messaging.ui.conversation

internal object DeleteDismissedState : (ConversationState) -> ConversationState {
    override fun invoke(state: ConversationState) = state.copy(
        confirmationDialogState = ConversationConfirmationDialogState.Absent,
    )
}
