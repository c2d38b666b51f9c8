/*
 * Runs the inbox query through Apollo. Any Exception thrown while running it is returned as
 * Result.Error instead of being thrown to the caller.
 */
package com.belvibex.messaging.impl.inbox

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.graphql.GetConversationsQuery
import com.belvibex.infrastructure.runQuery
import javax.inject.Inject

/**
 * Runs the inbox conversations query.
 */
class InboxDataSource @Inject constructor(
    private val apolloClient: ApolloClient,
) {
    suspend fun getConversations(query: GetConversationsQuery): Result<GetConversationsQuery.Data> =
        try {
            apolloClient.runQuery(query)
        } catch (e: Exception) {
            // Errors from runQuery itself and thrown errors therefore reach the caller as the same
            // Result.Error type.
            Result.Error(e)
        }
}
