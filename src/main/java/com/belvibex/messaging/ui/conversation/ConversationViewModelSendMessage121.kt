package com.belvibex.messaging.ui.conversation

internal class ConversationViewModelSendMessage121 :
    (ConversationState) -> ConversationState {
    override fun invoke(state: ConversationState): ConversationState =
        state.copy(shouldScrollToTheTop = false)
}
