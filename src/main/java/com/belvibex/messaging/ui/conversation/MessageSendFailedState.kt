/*
 * Reducer that clears the scroll-to-top flag and leaves the rest of the state as is.
 */
package com.belvibex.messaging.ui.conversation

internal class MessageSendFailedState :
    (ConversationState) -> ConversationState {
    override fun invoke(state: ConversationState): ConversationState =
        state.copy(shouldScrollToTheTop = false)
}
