/*
 * Reports a tap on a conversation's ad image by wrapping that conversation in
 * InboxIntent.ConversationAdImageClick and sending it to onUserIntent.
 */
package com.belvibex.messaging.ui.inbox.views

import com.belvibex.messaging.ui.inbox.InboxConversationUiModel
import com.belvibex.messaging.ui.inbox.InboxIntent

internal class ConversationAdImageClickHandler(
    private val onUserIntent: (InboxIntent) -> Unit,
) : (InboxConversationUiModel) -> Unit {

    override fun invoke(conversation: InboxConversationUiModel) {
        onUserIntent(InboxIntent.ConversationAdImageClick(conversation))
    }
}
