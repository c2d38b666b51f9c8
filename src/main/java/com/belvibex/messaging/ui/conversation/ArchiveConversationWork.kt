/*
 * Archives or restores one conversation by its id, choosing by the argument's current archive
 * flag. It then tracks the matching click and reports the outcome through effects. On failure only
 * an error snackbar is sent. On success the state's conversation is flipped, a success snackbar
 * follows, then archive-page navigation.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.utils.udf.AsyncValue

internal suspend fun ConversationViewModel.archiveConversationWork(
    conversation: Conversation,
) {
    val success = if (conversation.isArchive.not()) {
        repo.archiveConversation(listOf(conversation.id))
    } else {
        repo.restoreConversation(listOf(conversation.id))
    }

    // Tracking reads the same prior flag as the repository branch and runs even when that call
    // failed.
    if (conversation.isArchive) {
        tracker.trackMessageUnarchiveClick(state = currentState)
    } else {
        tracker.trackMessageArchiveClick(state = currentState)
    }

    if (success.not()) {
        sendEffect(
            effect = ConversationEffects.ShowErrorSnackbar(
                messageId = R.string.error_default,
            )
        )

        return
    }

    (currentState.conversation as? AsyncValue.Success<Conversation>)?.let {
        // Skipped if the conversation in state is not loaded, yet the snackbar and navigation
        // below still fire.
        setState(
            ArchiveConversationState(
                conversation = it.data,
            )
        )
    }

    sendEffect(
        effect = ConversationEffects.ShowSuccessSnackbar(
            messageId = if (conversation.isArchive) {
                R.string.conversation_restored_from_archive
            } else {
                R.string.conversation_moved_to_archive
            },
        )
    )

    sendEffect(
        effect = ConversationEffects.GoToArchivePage,
    )
}
