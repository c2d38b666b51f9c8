/*
 * Fetches the viewer through Apollo and maps it with the credentials. Failures are returned as
 * Result.Error; only cancellation is thrown.
 */
package com.belvibex.auth.viewer

import com.apollographql.apollo3.ApolloClient
import com.belvibex.auth.ViewerQuery
import com.belvibex.domain.Result
import com.belvibex.infrastructure.LoggerInterface
import com.norravia.authentication.OlxAuth
import com.norravia.authentication.OlxAuthCredentials
import javax.inject.Inject
import javax.inject.Provider
import kotlin.coroutines.cancellation.CancellationException

class ViewerServiceImpl @Inject constructor(
    private val apolloClient: Provider<ApolloClient>,
    private val olxAuth: OlxAuth,
    private val logger: LoggerInterface,
    private val viewerMapper: ViewerMapper
) : ViewerService {

    override suspend fun getViewer(credentials: OlxAuthCredentials?): Result<Viewer> {
        // Null credentials pass only while OlxAuth holds valid ones; the mapped id then stays
        // empty.
        if (credentials == null && !olxAuth.hasValidCredentials()) {
            return Result.Error(IllegalStateException("No signed-in user"))
        }
        return try {
            // The client is taken from its Provider on each call; an absent data or viewer is
            // returned as an error, not thrown.
            val viewer = apolloClient.get().query(ViewerQuery()).execute().data?.viewer
                ?: return Result.Error(IllegalStateException("The Viewer query returned no viewer"))
            Result.Success(viewerMapper.map(viewer, credentials))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Only thrown failures are logged; the two early IllegalStateException results are
            // not.
            logger.logException(exception)
            Result.Error(exception)
        }
    }
}
