package com.belvibex.messaging.ui.conversation

internal class ConversationViewModelSendMessage11 :
    (ConversationState) -> ConversationState {
    override fun invoke(state: ConversationState): ConversationState =
        state.copy(shouldScrollToTheTop = true)
}
