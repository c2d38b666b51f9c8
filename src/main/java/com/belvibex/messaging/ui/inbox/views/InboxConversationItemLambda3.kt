package com.belvibex.messaging.ui.inbox.views

import com.belvibex.messaging.conversation.actions.ConversationAction

/** No-op default action callback for [InboxConversationItem]. */
internal object InboxConversationItemLambda3 : Function1<ConversationAction, Unit> {
    /**
     * Discards the action, so a caller must pass its own handler to react.
     */
    override fun invoke(action: ConversationAction) {}
}
