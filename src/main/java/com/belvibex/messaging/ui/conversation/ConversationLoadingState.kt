/*
 * Reducer that marks the conversation as loading and leaves every other field of the state
 * unchanged.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.utils.udf.AsyncValue

internal class ConversationLoadingState :
    (ConversationState) -> ConversationState {

    override fun invoke(state: ConversationState): ConversationState =
        state.copy(
            conversation = AsyncValue.Loading
        )
}
