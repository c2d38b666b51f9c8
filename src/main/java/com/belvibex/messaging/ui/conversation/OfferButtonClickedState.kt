/*
 * Reducer for answering an offer: it stores the conversation returned by the view model's use case
 * for this offer and reply option as loaded, records the offer being answered and clears the
 * scroll-to-top flag.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.utils.udf.AsyncValue

internal class OfferButtonClickedState(
    private val intent: ConversationIntent.OfferButtonClicked,
    private val model: ConversationViewModel,
    private val conversation: Conversation
) : (ConversationState) -> ConversationState {

    override fun invoke(state: ConversationState): ConversationState =
        state.copy(
            conversation = AsyncValue.Success(
                model.updateOfferMessageBeingAnsweredToUseCase(
                    conversation = conversation,
                    offer = intent.offer,
                    replyOption = intent.replyOption
                )
            ),
            shouldScrollToTheTop = false,
            offerBeingAnswered = intent.offer
        )
}
