/*
 * Switches a conversation between read and unread through the repository, tracks the action and
 * reports the result as a snackbar. The state changes only on success, and only when a
 * conversation is loaded.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.utils.udf.AsyncValue

internal suspend fun ConversationViewModel.markAsReadUnread(
    conversation: Conversation
) {
    // True when the conversation is currently unread, which picks marking it read; for example
    // hasUnreadMessage true leads to markConversationAsRead, then hasUnreadMessage false in state
    // and the marked-read snackbar.
    val markedAsRead = conversation.hasUnreadMessage
    val success = if (markedAsRead) {
        repo.markConversationAsRead(
            conversationIds = listOf(conversation.id)
        )
    } else {
        repo.markConversationAsUnread(
            conversationIds = listOf(conversation.id)
        )
    }
    if (markedAsRead) {
        tracker.trackMarkMessageAsRead(currentState)
    } else {
        tracker.trackMarkMessageAsUnread(currentState)
    }
    // On failure only the error snackbar is sent and the state stays as it was.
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
        setState {
            copy(
                conversation = AsyncValue.Success(conv.copy(hasUnreadMessage = !markedAsRead))
            )
        }
    }
    sendEffect(
        ConversationEffects.ShowSuccessSnackbar(
            messageId = if (markedAsRead) {
                R.string.conversation_marked_read
            } else {
                R.string.conversation_marked_unread
            }
        )
    )
}
