/*
 * Names the inbox control an event came from. trackingName is the value sent with the event.
 */
package com.belvibex.messaging.ui.inbox

import com.belvibex.tracking.annotation.TrackingEnumParam

enum class InboxTrackingTouchPointButton(override val trackingName: String) : TrackingEnumParam {
    CATEGORIES("categories"),
    CONTACT_REASONS("contact_reasons"),
    REASONS("reasons"),
    NO_RESULTS("no_results"),
}
