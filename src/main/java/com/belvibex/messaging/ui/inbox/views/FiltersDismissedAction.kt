/*
 * A no-argument callback that reports the filters as dismissed, always giving REASONS as the touch
 * point.
 */
package com.belvibex.messaging.ui.inbox.views

import com.belvibex.messaging.ui.inbox.InboxIntent
import com.belvibex.messaging.ui.inbox.InboxTrackingTouchPointButton

internal class FiltersDismissedAction(
    private val onUserIntent: (InboxIntent) -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        onUserIntent(InboxIntent.FiltersDismissed(InboxTrackingTouchPointButton.REASONS))
    }
}
