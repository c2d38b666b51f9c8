/*
 * Blocks or unblocks the conversation's participant depending on whether they are already blocked,
 * and tracks the modal confirmation. On failure it shows an error snackbar and stops. On success
 * it flips the blocked flag in state and shows the matching success snackbar.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.utils.udf.AsyncValue

internal suspend fun ConversationViewModel.blockUserWork(
    conversation: Conversation,
) {
    val userId = conversation.participant.id
    // Read once before the repository call; every branch below uses this prior value, not the
    // updated one.
    val isBlocked = conversation.hasBlockedParticipant

    val success = if (isBlocked.not()) {
        repo.conversationBlockUser(userId = userId)
    } else {
        repo.conversationUnblockUser(userId = userId)
    }

    // Tracked whether or not the repository call succeeded.
    if (isBlocked) {
        tracker.trackMessageUnblockUserModalConfirm(currentState)
    } else {
        tracker.trackMessageBlockUserModalConfirm(currentState)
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
        // Only applied when the conversation in state is loaded; the success snackbar is sent
        // either way.
        setState(
            BlockUserState(
                conversation = it.data,
                isBlocked = isBlocked,
            )
        )
    }

    sendEffect(
        effect = ConversationEffects.ShowSuccessSnackbar(
            messageId = if (isBlocked) {
                R.string.conversation_user_unblocked_successfully
            } else {
                R.string.conversation_user_blocked_successfully
            },
        )
    )
}
