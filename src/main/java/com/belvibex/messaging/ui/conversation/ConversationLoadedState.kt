/*
 * Builds the state after a conversation load. It stores the async result, resolves whether the
 * call button shows and decides the free-trial label from the loaded conversation.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.utils.udf.AsyncValue

internal class ConversationLoadedState(
    private val showCallButton: Boolean?,
    private val viewModel: ConversationViewModel,
    private val conversation: Conversation?,
    private val conversationAsyncValue: AsyncValue<Conversation?>
) : (ConversationState) -> ConversationState {

    /**
     * A null showCallButton keeps viewModel.currentState's value rather than the incoming state's.
     * A null conversation sets showFreeTrialLabel to false without calling the use case.
     */
    override fun invoke(it: ConversationState): ConversationState = it.copy(
        conversation = conversationAsyncValue,
        showCallBtn = showCallButton ?: viewModel.currentState.showCallBtn,
        showFreeTrialLabel = conversation?.let {
            viewModel.shouldShowBuyerProfileToolbarFreeTrialLabelUseCase(
                it
            )
        } ?: false
    )

}
