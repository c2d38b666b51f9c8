package com.belvibex.messaging.ui.inbox.entrypoint

/**
 * Implemented by the messaging module for the host app: opens the inbox.
 */
interface InboxEntryPoint {
    fun start(args: InboxEntryPointArgs)
}
