/*
 * Reducer that puts the captured conversation back into state as loaded, with its blocked flag set
 * opposite to isBlocked.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.utils.udf.AsyncValue

internal class BlockUserState(
    private val conversation: Conversation,
    private val isBlocked: Boolean,
) : (ConversationState) -> ConversationState {
    /**
     * isBlocked is the value before the action, so true yields hasBlockedParticipant false.
     */
    override fun invoke(state: ConversationState) = state.copy(
        conversation = AsyncValue.Success(
            conversation.copy(
                hasBlockedParticipant = isBlocked.not(),
            )
        ),
    )
}
