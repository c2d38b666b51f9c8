package com.belviria.infrastructure.net

import android.content.Context
import com.belvibex.infrastructure.media.ApolloUploadResponseMapper
import com.belvibex.infrastructure.media.MediaService

/**
 * Uploads the posting form's photos to the upload service (ImageViewModel's path when the new-compression flag is on).
 */
class PostingMediaService(
    context: Context,
    downloadService: DownloadService,
    mapper: ApolloUploadResponseMapper,
    tokenProvider: TokenProvider,
) : MediaService(context, downloadService, mapper, tokenProvider)
