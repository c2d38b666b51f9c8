/*
 * Converts Apollo query and mutation execution into the domain Result type, and asInput turns a
 * nullable value into an Apollo Optional that is absent for null.
 */
package com.belvibex.infrastructure

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.belvibex.domain.Result
import com.belvibex.domain.auth.toSuccess
import kotlin.coroutines.cancellation.CancellationException

fun <T> T.asInput(): Optional<T> {
    return Optional.presentIfNotNull(this)
}

suspend fun <D: Mutation.Data> ApolloClient.runMutation(
    mutation: Mutation<D>
) : Result<D> {

    // Any exception thrown by execute, cancellation included, is returned here as Result.Error.
    val response = try {
        this.mutation(mutation).execute()
    } catch (e: Exception) {
        return Result.Error(e)
    }

    // dataAssertNoErrors throws when the response has GraphQL errors or no data, and because that
    // call is outside the try, the exception reaches the caller instead of becoming Result.Error.
    return response.dataAssertNoErrors.toSuccess()
}

suspend fun <D: Query.Data> ApolloClient.runQuery(
    query: Query<D>
) : Result<D> {

    val response = try {
        this.query(query).execute()
    } catch (e: CancellationException) {
        // Rethrowing lets coroutine cancellation propagate instead of being reported as a failed
        // result.
        throw e
    } catch (e: Exception) {
        return Result.Error(e)
    }

    return response.dataAssertNoErrors.toSuccess()
}
