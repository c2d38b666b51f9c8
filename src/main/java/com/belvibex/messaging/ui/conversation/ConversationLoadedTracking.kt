/*
 * Sends one tracking event after a conversation loads, chosen by whether the conversation is new.
 */
package com.belvibex.messaging.ui.conversation

internal fun trackLoadedConversation(
    isNewConversation: Boolean,
    viewModel: ConversationViewModel
) {
    // A new conversation logs the reply form at its reasons step with no message id. An existing
    // one logs the messages as read.
    if (isNewConversation) {
        viewModel.tracker.trackReplyMessageForm(
            currentState = viewModel.currentState,
            messageId = null,
            stage = MessageFormStep.REASONS
        )
    } else {
        viewModel.tracker.trackMyMessagesRead(viewModel.currentState)
    }
}
