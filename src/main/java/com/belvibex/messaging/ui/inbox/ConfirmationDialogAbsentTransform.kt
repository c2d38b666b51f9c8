/*
 * Reducer that returns a copy of the inbox state with the confirmation dialog set to Absent and
 * every other field unchanged.
 */
package com.belvibex.messaging.ui.inbox

internal object ConfirmationDialogAbsentTransform: (InboxState) -> InboxState {
    override fun invoke(inboxState: InboxState): InboxState {
        return inboxState.copy(confirmationDialog = InboxState.ConfirmationDialog.Absent)
    }
}
