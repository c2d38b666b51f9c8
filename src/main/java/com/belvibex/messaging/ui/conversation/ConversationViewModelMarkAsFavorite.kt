/*
 * Toggles a conversation's favorite flag through the repository, tracks the action and reports the
 * outcome as a snackbar effect. The loaded state changes only after the repository reports
 * success.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.utils.udf.AsyncValue

internal suspend fun ConversationViewModel.markAsFavorite(
    conversation: Conversation
) {
    val markedAsFavorite = conversation.isFavorite
    // A favorite is removed and any other conversation is added; each repository call takes a
    // one-item id list.
    val success = if (markedAsFavorite) {
        repo.removeFavorite(
            conversationIds = listOf(conversation.id)
        )
    } else {
        repo.markConversationAsFavorite(
            conversationIds = listOf(conversation.id)
        )
    }
    // Tracking runs before the success check, so a failed toggle is tracked too.
    if (markedAsFavorite) {
        tracker.trackMarkMessageAsUnstarred(currentState)
    } else {
        tracker.trackMarkMessageAsStarred(currentState)
    }
    if (!success) {
        sendEffect(
            ConversationEffects.ShowErrorSnackbar(
                messageId = R.string.error_default
            )
        )
        return
    }
    (currentState.conversation as? AsyncValue.Success<Conversation>)?.let { loaded ->
        val conv = loaded.data
        // Skipped when the state holds no loaded conversation, but the success snackbar is still
        // sent.
        setState {
            copy(
                conversation = AsyncValue.Success(conv.copy(isFavorite = !markedAsFavorite))
            )
        }
    }
    sendEffect(
        ConversationEffects.ShowSuccessSnackbar(
            messageId = if (markedAsFavorite) {
                R.string.removed_from_observed
            } else {
                R.string.added_to_observed
            }
        )
    )
}
