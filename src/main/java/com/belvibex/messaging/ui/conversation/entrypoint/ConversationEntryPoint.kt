package com.belvibex.messaging.ui.conversation.entrypoint

/**
 * Implemented by the messaging module for the host app: opens a conversation, a new one about an
 * advert or an existing one.
 */
interface ConversationEntryPoint {
    fun start(args: ConversationEntryPointArgs)
}
