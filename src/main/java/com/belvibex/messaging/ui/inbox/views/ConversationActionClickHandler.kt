/*
 * Turns a tap on a per-conversation action into InboxIntent.ConversationActionClick, pairing the
 * action with the conversation it was tapped on, and sends it to onUserIntent; both arguments pass
 * through unchanged.
 */
package com.belvibex.messaging.ui.inbox.views

import com.belvibex.messaging.conversation.actions.ConversationAction
import com.belvibex.messaging.ui.inbox.InboxConversationUiModel
import com.belvibex.messaging.ui.inbox.InboxIntent

internal class ConversationActionClickHandler(
    private val onUserIntent: (InboxIntent) -> Unit,
) : (ConversationAction, InboxConversationUiModel) -> Unit {

    override fun invoke(action: ConversationAction, conversation: InboxConversationUiModel) {
        onUserIntent(InboxIntent.ConversationActionClick(action, conversation))
    }
}
