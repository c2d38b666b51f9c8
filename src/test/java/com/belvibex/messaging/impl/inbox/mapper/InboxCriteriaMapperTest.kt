/*
 * Tests the inbox criteria mapper in its two roles. First, it builds the GetConversations query
 * from criteria plus a paging cursor and page size. Second, it matches already-fetched
 * conversation nodes against the filters. Role and cursor go into the query, while the favourite,
 * unread and contact-reason filters are checked on each node.
 */
package com.belvibex.messaging.impl.inbox.mapper

import androidx.test.core.app.ApplicationProvider
import com.Translator
import com.belvibex.graphql.GetConversationsQuery
import com.belvibex.graphql.type.ContactReason
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.impl.contactreason.ContactReasonsMapper
import com.belvibex.messaging.inbox.InboxCriteria
import com.belvibex.messaging.participant.ConversationRole
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InboxCriteriaMapperTest {

    private val mapper = InboxCriteriaMapper(
        ContactReasonsMapper(Translator(ApplicationProvider.getApplicationContext<android.app.Application>().resources))
    )

    /**
     * Only the favourite flag, the unread flag and the reason vary between cases; every other
     * field is null or false.
     */
    private fun node(favorite: Boolean, unread: Boolean, reason: ContactReason?) = GetConversationsQuery.Node(
        id = "1", advert = null, lastMessage = null, contactReason = reason, hasAttachment = false,
        hasUnreadMessage = unread, hasBlockedParticipant = false, participant = null,
        isFavorite = favorite, viewerRole = null,
    )

    @Test
    fun `query carries the role and page, filters apply to the rows`() {
        val query = mapper.toQuery(InboxCriteria(role = ConversationRole.SELLER), "c1", 20)
        // The domain role becomes the generated GraphQL enum of the same name; the two enums are
        // distinct types.
        assertEquals(com.belvibex.graphql.type.ConversationRole.SELLER, query.role.getOrNull())
        assertEquals("c1", query.after.getOrNull())

        // Both flags set means both must hold: a favourite whose messages are all read is
        // rejected.
        val favouriteUnread = InboxCriteria(isFavorite = true, hasUnreadMessage = true)
        assertTrue(mapper.matches(favouriteUnread, node(favorite = true, unread = true, reason = null)))
        assertFalse(mapper.matches(favouriteUnread, node(favorite = true, unread = false, reason = null)))

        // A reason filter compares the node's enum with the reason id, so a different reason and a
        // missing one both fail the match.
        val byReason = InboxCriteria(contactReasons = listOf(ContactReasonUIData("TRADE_IN", "x")))
        assertTrue(mapper.matches(byReason, node(false, false, ContactReason.TRADE_IN)))
        assertFalse(mapper.matches(byReason, node(false, false, ContactReason.MAKE_OFFER)))
        assertFalse(mapper.matches(byReason, node(false, false, null)))
    }
}
