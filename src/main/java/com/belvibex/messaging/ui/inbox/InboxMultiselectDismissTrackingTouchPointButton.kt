/*
 * Tracking enum whose values are reported through trackingName. NULL reports an empty string.
 */
package com.belvibex.messaging.ui.inbox

import com.belvibex.tracking.annotation.TrackingEnumParam

enum class InboxMultiselectDismissTrackingTouchPointButton(override val trackingName: String) : TrackingEnumParam {
    UNSELECT("unselect"),
    NULL("")
}
