/*
 * An Apollo interceptor sits in the response flow of every operation and reports problems to the
 * injected LoggerInterface, with the query text as an extra.
 */
package com.belvibex.infrastructure

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Logs every GraphQL response that carries errors, with the operation document, and fails it.
 */
class LoggerInterceptor @Inject constructor(
    private val logger: LoggerInterface,
) : ApolloInterceptor {

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>> = chain.proceed(request).onEach { handleResponseErrors(it, request) }

    /**
     * Forwards the exception to the logger with the query text under the key "query".
     */
    fun handleGraphQLException(exception: Exception, query: String) {
        logger.logException(exception, mapOf("query" to query))
    }
}
