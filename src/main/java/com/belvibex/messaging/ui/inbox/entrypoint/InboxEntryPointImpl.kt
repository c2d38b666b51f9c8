package com.belvibex.messaging.ui.inbox.entrypoint

import com.belvibex.messaging.ui.inbox.InboxActivity
import javax.inject.Inject

class InboxEntryPointImpl @Inject constructor() : InboxEntryPoint {

    /**
     * Opens the inbox screen, with or without its back arrow as the caller asks.
     */
    override fun start(args: InboxEntryPointArgs) {
        InboxActivity.start(args.context, args.shouldShowBackArrow)
    }
}
