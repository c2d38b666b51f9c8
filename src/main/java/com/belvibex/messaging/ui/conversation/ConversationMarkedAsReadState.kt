/*
 * Reducer that stores the given conversation as successfully loaded, with its unread flag cleared.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.utils.udf.AsyncValue

internal class ConversationMarkedAsReadState(
    private val conversation: Conversation
) : (ConversationState) -> ConversationState {

    /**
     * Replaces whatever conversation value the state held, even a loading or error one.
     */
    override fun invoke(state: ConversationState): ConversationState =
        state.copy(
            conversation = AsyncValue.Success(
                conversation
                    .copy(hasUnreadMessage = false)
            )
        )
}
