package com.belvibex.messaging.ui.conversation

/**
 * Marks the offer reply as sent and leaves every other field unchanged.
 */
internal object OfferReplySentState : (ConversationState) -> ConversationState {
    override fun invoke(it: ConversationState): ConversationState =
        it.copy(isOfferReplySent = true)
}
