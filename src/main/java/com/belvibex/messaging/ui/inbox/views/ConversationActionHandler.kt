package com.belvibex.messaging.ui.inbox.views

import androidx.compose.animation.core.MutableTransitionState
import com.belvibex.messaging.conversation.actions.ConversationAction

/** Forwards a chosen swipe action and then closes the swipe reveal. */
internal class ConversationActionHandler(
    private val onActionClicked: (ConversationAction) -> Unit,
    private val swipeRevealState: MutableTransitionState<Boolean>,
) : (ConversationAction) -> Unit {

    override operator fun invoke(action: ConversationAction) {
        // The callback runs before the reveal is closed. If it throws, targetState is never reset
        // and the reveal stays open.
        onActionClicked(action)
        /** Close the swipe reveal after the action. */
        swipeRevealState.targetState = false
    }
}
