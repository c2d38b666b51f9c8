/*
 * Builds the state after an offer reply that produced a new conversation. It stores that
 * conversation as loaded, resets the sent flag and sets the reason picker to null.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.utils.udf.AsyncValue

internal class OfferReplyNewConversationState(
    private val viewModel: ConversationViewModel,
    private val newConversation: Conversation
) : (ConversationState) -> ConversationState {

    /**
     * The value stored is what updateOfferMessageBeingAnsweredToUseCase returns for
     * newConversation with both extra arguments null, not newConversation itself.
     */
    override fun invoke(state: ConversationState): ConversationState = state.copy(
        conversation = AsyncValue.Success(
            viewModel.updateOfferMessageBeingAnsweredToUseCase(newConversation, null, null)
        ),
        isOfferReplySent = false,
        showReasonPicker = null
    )
}
