/*
 * Sends the fixed InboxIntent.ExitMultiSelect to onUserIntent on every call, taking no input.
 */
package com.belvibex.messaging.ui.inbox.views

import com.belvibex.messaging.ui.inbox.InboxIntent

internal class ExitMultiSelectHandler(
    private val onUserIntent: (InboxIntent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onUserIntent(InboxIntent.ExitMultiSelect)
    }
}
