/*
 * Shows a themed confirmation dialog when the conversation state holds a Present dialog state. It
 * resolves the dialog's string resources and, on a dismiss or action click, writes the intent
 * stored in that state to the fragment's intents value.
 */
package com.belvibex.messaging.ui.conversation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belvibex.messaging.ui.theme.MessagingTheme
import com.belvibex.messaging.ui.views.ConfirmationDialog

internal class ConfirmationDialogContent(
    private val state: ConversationState,
    private val fragment: ConversationFragment,
) {
    @Composable
    operator fun invoke() {
        val confirmationDialogState = state.confirmationDialogState
        // The Absent state renders no dialog.
        if (confirmationDialogState is ConversationConfirmationDialogState.Present) {
            MessagingTheme {
                val title = stringResource(id = confirmationDialogState.title)
                val description = stringResource(id = confirmationDialogState.description)
                val actionText = stringResource(id = confirmationDialogState.actionText)
                ConfirmationDialog(
                    title,
                    description,
                    true,
                    {
                        // Dismissing sends the intent stored in the state rather than a fixed one,
                        // so each dialog decides what closing it means.
                        fragment.intents.value = confirmationDialogState.onDismiss
                    },
                    actionText,
                    {
                        fragment.intents.value = confirmationDialogState.onActionClick
                    },
                )
            }
        }
    }
}
