package com.belvibex.messaging.impl.utils.media

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.infrastructure.media.MediaService
import com.belvibex.infrastructure.runQuery
import javax.inject.Inject

/**
 * Fetches a fresh upload token for every batch of chat attachments. A failed fetch throws, so the
 * media service reports each file of the batch as failed.
 */
class MessagingMediaServiceTokenProvider @Inject constructor(
    private val apolloClient: ApolloClient,
) : MediaService.TokenProvider {

    override suspend fun token(): MediaService.TokenProvider.UploadToken =
        when (val result = apolloClient.runQuery(GetMessagingMediaUploadTokenQuery())) {
            is Result.Error -> throw result.exception
            is Result.Success -> MediaService.TokenProvider.UploadToken(
                result.data.token ?: throw IllegalStateException("no upload token")
            )
        }
}
