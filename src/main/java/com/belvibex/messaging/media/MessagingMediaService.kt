package com.belvibex.messaging.media

import android.content.Context
import com.belvibex.infrastructure.media.ApolloUploadResponseMapper
import com.belvibex.infrastructure.media.MediaService

/**
 * Uploads chat attachments and downloads documents for the messaging module.
 */
class MessagingMediaService(
    context: Context,
    downloadService: DownloadService,
    mapper: ApolloUploadResponseMapper,
    tokenProvider: TokenProvider,
) : MediaService(context, downloadService, mapper, tokenProvider)
