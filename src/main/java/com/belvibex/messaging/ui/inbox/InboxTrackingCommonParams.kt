/*
 * Pairs the tracked page name with its inbox category, and InboxTracker sends this pair with every
 * inbox event.
 */
package com.belvibex.messaging.ui.inbox

data class InboxTrackingCommonParams(
    val touchPointPage: String,
    val messageInboxCategory: MessageInboxCategory,
)
