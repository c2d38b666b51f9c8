/*
 * Stateless handler object that accepts any conversation action and ignores it.
 */
package com.belvibex.messaging.ui.inbox.views

import com.belvibex.messaging.conversation.actions.ConversationAction

object InboxMultiselectToolbarHandler : (ConversationAction) -> Unit {
    override fun invoke(it: ConversationAction) = Unit
}
