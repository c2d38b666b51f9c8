/*
 * Turns the raw conversations connection of the inbox query into an InboxResponse. Each kept edge
 * is handed, with the archive flag, to ConversationMapper.
 */
package com.belvibex.messaging.impl.inbox.mapper

import com.belvibex.graphql.GetConversationsQuery
import com.belvibex.messaging.impl.conversation.mapper.ConversationMapper
import com.belvibex.messaging.inbox.InboxResponse
import javax.inject.Inject

/**
 * A page of the inbox: the rows the filter keeps, and the cursors of the page's first and last
 * edges.
 */
class InboxResponseMapper @Inject constructor(
    private val conversationMapper: ConversationMapper,
) {

    fun toInboxResponse(
        conversations: GetConversationsQuery.Conversations?,
        isArchived: Boolean,
        filter: (GetConversationsQuery.Node) -> Boolean = { true },
    ): InboxResponse {
        // A null connection or null edges give an empty list, and null entries are skipped.
        val edges = conversations?.edges.orEmpty().filterNotNull()
        // A row is kept only when its node passes the filter and has a last message. The cursors
        // still come from all non-null edges, so nextCursor can lie past rows that were filtered
        // out. Missing page info reads as no previous and no next page.
        return InboxResponse(
            conversations = edges
                .filter { edge -> edge.node?.let(filter) == true && edge.node?.lastMessage != null }
                .map { conversationMapper.toConversation(it, isArchived) },
            pageInfo = InboxResponse.PageInfo(
                hasPrevious = conversations?.pageInfo?.hasPreviousPage ?: false,
                hasNext = conversations?.pageInfo?.hasNextPage ?: false,
                nextCursor = edges.lastOrNull()?.cursor,
                previousCursor = edges.firstOrNull()?.cursor,
            ),
        )
    }
}
