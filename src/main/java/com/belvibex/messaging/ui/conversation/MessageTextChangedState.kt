/*
 * Reducer that enables the send button only when the changed text is neither null nor empty, so
 * even a single space enables it.
 */
package com.belvibex.messaging.ui.conversation

internal class MessageTextChangedState(
    private val intent: ConversationIntent.MessageTextChanged
) : (ConversationState) -> ConversationState {

    override fun invoke(state: ConversationState): ConversationState =
        state.copy(
            isSendButtonEnabled = intent.text.isNullOrEmpty().not()
        )
}
