package com.belvibex.messaging.ui.inbox

import com.belvibex.tracking.annotation.TrackingEnumParam

/**
 * Where a conversation action was started: on one row, or on the selected rows.
 */
enum class InboxActionTrackingTouchPointButton(override val trackingName: String) : TrackingEnumParam {
    LIST_ITEM("list_item"),
    MULTISELECT("multiselect"),
}
