/*
 * Passes any InboxIntent straight to onUserIntent unchanged, giving the callback a named
 * function-object type.
 */
package com.belvibex.messaging.ui.inbox.views

import com.belvibex.messaging.ui.inbox.InboxIntent

internal class IntentForwarder(
    private val onUserIntent: (InboxIntent) -> Unit,
) : (InboxIntent) -> Unit {

    override fun invoke(intent: InboxIntent) {
        onUserIntent(intent)
    }
}
