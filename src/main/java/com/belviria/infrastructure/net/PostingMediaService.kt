package com.belviria.infrastructure.net

import android.content.Context
import com.belvibex.infrastructure.image.ImageCompressionStrategy
import com.belvibex.infrastructure.media.ApolloUploadResponseMapper
import com.belvibex.infrastructure.media.MediaService
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * Uploads the posting form's photos to the upload service (ImageViewModel's path when the new-compression flag is on),
 * each compressed by the compression strategy first; its status keeps the photo's own path as id.
 */
class PostingMediaService(
    context: Context,
    downloadService: DownloadService,
    mapper: ApolloUploadResponseMapper,
    tokenProvider: TokenProvider,
    private val compressionStrategy: ImageCompressionStrategy,
) : MediaService(context, downloadService, mapper, tokenProvider) {

    override suspend fun uploadChunkFlowPosting(
        chunk: List<File>,
        token: TokenProvider.UploadToken,
        flowCollector: FlowCollector<UploadStatus>,
    ) {
        chunk.forEach { file ->
            flowCollector.emit(uploadFileFlowPosting(token.token, compressionStrategy.compress(file), file.path))
        }
    }
}
