/*
 * Reports a long press on a conversation by wrapping it in InboxIntent.ConversationLongPress and
 * passing it to onUserIntent, with no filtering here.
 */
package com.belvibex.messaging.ui.inbox.views

import com.belvibex.messaging.ui.inbox.InboxConversationUiModel
import com.belvibex.messaging.ui.inbox.InboxIntent

internal class ConversationLongPressHandler(
    private val onUserIntent: (InboxIntent) -> Unit,
) : (InboxConversationUiModel) -> Unit {

    override fun invoke(conversation: InboxConversationUiModel) {
        onUserIntent(InboxIntent.ConversationLongPress(conversation))
    }
}
