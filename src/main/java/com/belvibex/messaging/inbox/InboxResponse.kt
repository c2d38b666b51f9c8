/*
 * Holds one page of inbox conversations, with flags and nullable cursors for moving to the
 * previous or next page.
 */
package com.belvibex.messaging.inbox

import com.belvibex.messaging.conversation.Conversation

data class InboxResponse(
    val conversations: List<Conversation>,
    val pageInfo: PageInfo
) {
    data class PageInfo(
        val hasPrevious: Boolean,
        val hasNext: Boolean,
        val nextCursor: String?,
        val previousCursor: String?
    )
}
