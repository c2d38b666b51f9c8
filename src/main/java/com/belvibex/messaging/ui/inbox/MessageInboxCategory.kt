/*
 * Inbox categories, each carrying the name sent with tracking events; NONE tracks as "all".
 */
package com.belvibex.messaging.ui.inbox

import com.belvibex.tracking.annotation.TrackingEnumParam

enum class MessageInboxCategory(
    override val trackingName: String,
) : TrackingEnumParam {
    BUYING("buying"),
    SELLING("selling"),
    ARCHIVE("archive"),
    FAVOURITES("favourites"),
    NONE("all")
}
