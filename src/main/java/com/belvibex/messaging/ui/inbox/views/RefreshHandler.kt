/*
 * Sends the argument-free InboxIntent.Refresh to onUserIntent every time it is invoked.
 */
package com.belvibex.messaging.ui.inbox.views

import com.belvibex.messaging.ui.inbox.InboxIntent

internal class RefreshHandler(
    private val onUserIntent: (InboxIntent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onUserIntent(InboxIntent.Refresh)
    }
}
