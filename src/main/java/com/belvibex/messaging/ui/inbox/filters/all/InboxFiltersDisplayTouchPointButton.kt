/*
 * Touch-point values, each with the name reported to tracking through TrackingEnumParam. NONE
 * reports "all" and none of the tracker's mappings return it.
 */
package com.belvibex.messaging.ui.inbox.filters.all

import com.belvibex.tracking.annotation.TrackingEnumParam

enum class InboxFiltersDisplayTouchPointButton(override val trackingName: String) : TrackingEnumParam {
    BUYING("buying"),
    SELLING("selling"),
    ARCHIVE("archive"),
    FAVOURITES("favourites"),
    READ("read"),
    UNREAD("unread"),
    NONE("all")
}
