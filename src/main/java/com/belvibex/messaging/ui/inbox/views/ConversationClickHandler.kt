/*
 * Reports a conversation tap as InboxIntent.ConversationClick, attaching the Context captured at
 * construction, so the receiver of the intent gets both the conversation and that Context.
 */
package com.belvibex.messaging.ui.inbox.views

import android.content.Context
import com.belvibex.messaging.ui.inbox.InboxConversationUiModel
import com.belvibex.messaging.ui.inbox.InboxIntent

internal class ConversationClickHandler(
    private val onUserIntent: (InboxIntent) -> Unit,
    private val context: Context,
) : (InboxConversationUiModel) -> Unit {

    override fun invoke(conversation: InboxConversationUiModel) {
        onUserIntent(InboxIntent.ConversationClick(conversation, context))
    }
}
