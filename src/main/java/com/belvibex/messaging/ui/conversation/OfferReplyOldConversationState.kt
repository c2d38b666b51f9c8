/*
 * Builds the state after an offer reply that keeps the existing conversation. It stores that
 * conversation as loaded, resets the sent flag and sets the reason picker to null.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.utils.udf.AsyncValue

internal class OfferReplyOldConversationState(
    private val viewModel: ConversationViewModel,
    private val oldConversation: Conversation
) : (ConversationState) -> ConversationState {

    /**
     * The Success value is the use case's output for oldConversation with null for both other
     * arguments.
     */
    override fun invoke(state: ConversationState): ConversationState = state.copy(
        conversation = AsyncValue.Success(
            viewModel.updateOfferMessageBeingAnsweredToUseCase(oldConversation, null, null)
        ),
        isOfferReplySent = false,
        showReasonPicker = null
    )
}
