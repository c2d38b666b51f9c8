/*
 * Dismisses a present confirmation dialog by forwarding its own onDismiss intent, so the dialog
 * state, not this class, decides what dismissal does.
 */
package com.belvibex.messaging.ui.inbox.views

import com.belvibex.messaging.ui.inbox.InboxIntent
import com.belvibex.messaging.ui.inbox.InboxState

internal class ConfirmationDismissHandler(
    private val onUserIntent: (InboxIntent) -> Unit,
    private val present: InboxState.ConfirmationDialog.Present,
) : () -> Unit {

    override fun invoke() {
        onUserIntent(present.onDismiss)
    }
}
