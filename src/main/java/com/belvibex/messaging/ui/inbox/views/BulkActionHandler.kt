/*
 * Wraps a chosen bulk conversation action in InboxIntent.BulkActionClick and hands it to the
 * shared onUserIntent callback, exposed as a function object.
 */
package com.belvibex.messaging.ui.inbox.views

import com.belvibex.messaging.conversation.actions.ConversationAction
import com.belvibex.messaging.ui.inbox.InboxIntent

internal class BulkActionHandler(
    private val onUserIntent: (InboxIntent) -> Unit,
) : (ConversationAction) -> Unit {

    override fun invoke(action: ConversationAction) {
        onUserIntent(InboxIntent.BulkActionClick(action))
    }
}
