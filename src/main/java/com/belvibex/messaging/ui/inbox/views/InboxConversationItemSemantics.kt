package com.belvibex.messaging.ui.inbox.views

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Empty semantics block used by [InboxConversationItem]. */
internal object InboxConversationItemSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Sets no properties on the receiver, so invoking it changes nothing.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
