/*
 * Turns one InboxCriteria into the two things a page request needs. toQuery builds the request,
 * and matches is the per-row predicate that InboxRepositoryImpl passes to the response mapper.
 */
package com.belvibex.messaging.impl.inbox.mapper

import com.apollographql.apollo3.api.Optional
import com.belvibex.graphql.GetConversationsQuery
import com.belvibex.graphql.type.ConversationRole
import com.belvibex.messaging.impl.contactreason.ContactReasonsMapper
import com.belvibex.messaging.inbox.InboxCriteria
import com.belvibex.messaging.participant.ConversationRole as DomainConversationRole
import javax.inject.Inject

/**
 * The query sends the role and paging; the favourite, unread and contact-reason filters are
 * applied to the returned rows.
 */
class InboxCriteriaMapper @Inject constructor(
    private val contactReasonsMapper: ContactReasonsMapper,
) {

    /**
     * A null cursor leaves after absent, so the first page is asked for. A null role sends no role
     * argument at all.
     */
    fun toQuery(criteria: InboxCriteria, cursor: String?, pageSize: Int): GetConversationsQuery =
        GetConversationsQuery(
            first = Optional.present(pageSize),
            after = Optional.presentIfNotNull(cursor),
            role = Optional.presentIfNotNull(criteria.role?.let { toRemoteRole(it) }),
        )

    fun matches(criteria: InboxCriteria, node: GetConversationsQuery.Node): Boolean {
        // A null flag in the criteria means that filter is off. On the row, a null flag counts as
        // false, so with isFavorite = false a row whose isFavorite is null is kept.
        if (criteria.isFavorite != null && (node.isFavorite == true) != criteria.isFavorite) return false
        if (criteria.hasUnreadMessage != null && (node.hasUnreadMessage == true) != criteria.hasUnreadMessage) return false
        // With no requested reasons every row passes. Otherwise a row whose reason the mapper
        // cannot map is dropped, and a row is kept when its mapped id equals the id of any
        // requested reason.
        if (criteria.contactReasons.isEmpty()) return true
        val reason = contactReasonsMapper.toContactReasonUI(node.contactReason) ?: return false
        return criteria.contactReasons.any { it.id == reason.id }
    }

    /**
     * The two enums are matched by constant name, so the domain and GraphQL roles must use the
     * same names. Apollo's safeValueOf returns its generated unknown value for a name it does not
     * know.
     */
    private fun toRemoteRole(role: DomainConversationRole): ConversationRole =
        ConversationRole.safeValueOf(role.name)
}
