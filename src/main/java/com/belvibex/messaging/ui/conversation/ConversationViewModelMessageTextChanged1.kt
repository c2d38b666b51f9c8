package com.belvibex.messaging.ui.conversation

internal class ConversationViewModelMessageTextChanged1(
    private val intent: ConversationIntent.MessageTextChanged
) : (ConversationState) -> ConversationState {

    override fun invoke(state: ConversationState): ConversationState =
        state.copy(
            isSendButtonEnabled = intent.text.isNullOrEmpty().not()
        )
}
