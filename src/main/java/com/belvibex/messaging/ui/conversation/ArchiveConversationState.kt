/*
 * Reducer that swaps the state's conversation for a loaded copy of the captured one, with its
 * archive flag flipped.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.utils.udf.AsyncValue

internal class ArchiveConversationState(private val conversation: Conversation) :
    (ConversationState) -> ConversationState {
    /**
     * state.conversation is ignored, so a captured isArchive of false always writes Success with
     * isArchive true.
     */
    override fun invoke(state: ConversationState) =
        state.copy(
            conversation = AsyncValue.Success(
                conversation.copy(
                    isArchive = conversation.isArchive.not(),
                )
            )
        )
}
