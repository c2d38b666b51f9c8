/*
 * Retries GraphQL and HTTP calls after refreshing the auth token, serving as an Apollo operation
 * interceptor, an Apollo HTTP interceptor and an OkHttp interceptor. Each entry point sends a
 * rebuilt copy of the request and spots an auth failure: an UNAUTHENTICATED error code, HTTP 401
 * or 403, or, for the Apollo flow, any thrown error. It then hands a replay lambda to refresh. All
 * three paths share one mutex and one retry counter, so concurrent failures refresh one at a time
 * and attempts add up across requests. When retries run out, refresh can finish the session,
 * remove the stored login key and raise an unauthenticated event.
 */
package com.belvibex.infrastructure.graphql

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import com.belvibex.domain.EventBus
import com.belvibex.domain.KeyValueStorage
import com.belvibex.domain.account.Session
import com.belvibex.domain.auth.UserUnauthenticatedEvent
import com.belvibex.infrastructure.auth.tokens.RefreshTokenServiceProvider
import com.belvibex.infrastructure.auth.tokens.TokenService
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.closeQuietly

private const val MAX_RETRY_NUMBER = 3

class ApolloRefreshTokenInterceptor(
    private val tokenServiceProvider: RefreshTokenServiceProvider,
    private val keyValueStorage: KeyValueStorage,
    private val session: Provider<Session>,
    private val eventBus: EventBus
) : ApolloInterceptor, HttpInterceptor, Interceptor {
    /**
     * Serializes refreshes across all three interceptor paths; it stays held while the token
     * service refreshes and while the replay call is started.
     */
    private val mutex = Mutex()
    /**
     * Counts refresh attempts in the current failure run; it is reset to 0 on a successful refresh
     * or when the limit trips.
     */
    private var retryCount = AtomicInteger(0)

    private fun getTokenService(): TokenService = tokenServiceProvider.get()

    /**
     * A response with no error list counts as authenticated; otherwise any error whose extensions
     * map has code UNAUTHENTICATED sends it down the refresh path.
     */
    private fun <D : Operation.Data> isUnauthenticatedError(response: ApolloResponse<D>): Boolean =
        response.errors?.any { it.extensions?.get("code") == UNAUTHENTICATED_CODE } ?: false

    private fun raiseUnAuthenticatedUserEvent() {
        eventBus.raise(UserUnauthenticatedEvent())
    }

    // Tries to refresh the token up to three times, then replays the request; returns null when all attempts fail.
    private suspend inline fun <R> refresh(
        shouldRemoveSessionIfRetriesFail: Boolean = true,
        proceed: () -> R,
    ): R? {
        mutex.withLock {
            while (true) {
                // getAndIncrement returns the old value, so counts 0, 1 and 2 each allow a
                // refresh; after three failed refreshes the fourth pass sees 3 and gives up.
                val count = retryCount.getAndIncrement()
                if (count >= 3) {
                    retryCount.set(0)
                    if (shouldRemoveSessionIfRetriesFail) {
                        session.get().finish()
                        keyValueStorage.remove("auth_key_logged_with")
                        raiseUnAuthenticatedUserEvent()
                    }
                    return null
                }

                // A failed result just loops back and uses another attempt; only success leaves
                // the loop with a replay.
                val result = getTokenService().refresh()
                if (result.isSuccess) {
                    retryCount.set(0)
                    // The replay starts while the mutex is still held; on the Apollo operation
                    // path it only returns a Flow, which emitAll collects after the lock is
                    // released.
                    return proceed()
                }
            }
        }
    }

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>> = chain.proceed(request.newBuilder().build())
        .transform<ApolloResponse<D>, ApolloResponse<D>> { response ->
            if (isUnauthenticatedError(response)) {
                // If the refresh gives up, the original unauthenticated response passes through
                // unchanged; otherwise the replayed request's responses replace it.
                val result = refresh(proceed = { chain.proceed(request.newBuilder().build()) })
                if (result == null) {
                    emit(response)
                } else {
                    emitAll(result)
                }
            } else {
                emit(response)
            }
        }
        .catch { error ->
            val result = refresh(shouldRemoveSessionIfRetriesFail = false, proceed = { chain.proceed(request.newBuilder().build()) })
            // Catches errors from the first request and from a replay collected in transform; this
            // refresh keeps the session, and if it gives up the original error is rethrown.
            if (result == null) {
                throw error
            } else {
                emitAll(result)
            }
        }

    override suspend fun intercept(
        request: HttpRequest,
        chain: HttpInterceptorChain,
    ): HttpResponse {
        val response = chain.proceed(request.newBuilder().build())
        // Only 401 and 403 count as auth failures; any other status is returned untouched.
        if (response.statusCode != HttpURLConnection.HTTP_UNAUTHORIZED && response.statusCode != HttpURLConnection.HTTP_FORBIDDEN) {
            return response
        }

        // The original body is closed only once a refresh has succeeded, so on failure the caller
        // still gets the original response unconsumed.
        return refresh(proceed = { response.body?.close(); chain.proceed(request.newBuilder().build()) })
            ?: response
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val freshRequest = chain.request().newBuilder().build()

        val response = chain.proceed(freshRequest)

        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED || response.code == HttpURLConnection.HTTP_FORBIDDEN) {

            // OkHttp interceptors are blocking, so runBlocking bridges into the suspending refresh
            // and holds this thread while the mutex is awaited.
            return runBlocking {
                refresh(proceed = { response.closeQuietly(); chain.proceed(freshRequest.newBuilder().build()) })
            } ?: response
        }

        return response
    }

    companion object {
        private const val UNAUTHENTICATED_CODE = "UNAUTHENTICATED"
    }
}
