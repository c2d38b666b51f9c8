/*
 * Reducer that sets the scroll-to-top flag and leaves everything else unchanged.
 */
package com.belvibex.messaging.ui.conversation

internal class MessageSendingState :
    (ConversationState) -> ConversationState {
    override fun invoke(state: ConversationState): ConversationState =
        state.copy(shouldScrollToTheTop = true)
}
