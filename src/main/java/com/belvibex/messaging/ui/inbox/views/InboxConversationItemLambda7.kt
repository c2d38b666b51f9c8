package com.belvibex.messaging.ui.inbox.views

/** No-op default callback for [InboxConversationItem]. */
internal object InboxConversationItemLambda7 : Function0<Unit> {
    /**
     * Declared as an object, so every use shares one instance and the reference stays equal.
     */
    override fun invoke() {}
}
