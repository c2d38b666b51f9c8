/*
 * Confirms a present confirmation dialog by sending whatever intent that dialog state carries in
 * onActionClick, so the dialog state decides the outcome.
 */
package com.belvibex.messaging.ui.inbox.views

import com.belvibex.messaging.ui.inbox.InboxIntent
import com.belvibex.messaging.ui.inbox.InboxState

internal class ConfirmationActionHandler(
    private val onUserIntent: (InboxIntent) -> Unit,
    private val present: InboxState.ConfirmationDialog.Present,
) : () -> Unit {

    override fun invoke() {
        onUserIntent(present.onActionClick)
    }
}
