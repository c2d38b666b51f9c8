/*
 * Lists the tracking events the contact reason filter can send: apply, clear, and a reasons event.
 */
package com.belvibex.messaging.ui.inbox.filters.contactreason

import com.belvibex.messaging.ui.inbox.InboxTrackingTouchPointButton

internal sealed class InboxFiltersContactReasonTracking {

    object FilterMyMessagesApply : InboxFiltersContactReasonTracking()

    data class FilterMyMessagesClear(
        val touchPointButton: InboxTrackingTouchPointButton = InboxTrackingTouchPointButton.REASONS,
    ) : InboxFiltersContactReasonTracking()

    data class FilterMyMessagesReasons(
        val touchPointButton: String,
    ) : InboxFiltersContactReasonTracking()
}
