/*
 * When a response has GraphQL errors, their messages are joined with " | " (for example "A | B"),
 * reported with the operation document, and then thrown.
 */
package com.belvibex.infrastructure

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse

fun LoggerInterceptor.handleResponseErrors(response: ApolloResponse<*>, request: ApolloRequest<*>) {
    if (response.hasErrors()) {
        val query = request.operation.document()

        val message = response.errors?.joinToString(" | ") { it.message } ?: ""
        val exception = RuntimeException(message)
        handleGraphQLException(exception, query)

        throw exception
    }
}
