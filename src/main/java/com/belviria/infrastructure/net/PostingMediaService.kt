package com.belviria.infrastructure.net

import android.content.Context
import com.belvibex.infrastructure.image.ImageCompressionStrategy
import com.belvibex.infrastructure.media.ApolloUploadResponseMapper
import com.belvibex.infrastructure.media.MediaService
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Uploads the posting form's photos to the upload service (ImageViewModel's path when the new-compression flag is on),
 * each compressed by the compression strategy first (a file that does not decode as a picture goes up as it is, as with
 * the flag off); its status keeps the photo's own path as id.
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
            val sent = try { compressionStrategy.compress(file) } catch (e: IOException) { file }
            flowCollector.emit(uploadFileFlowPosting(token.token, sent, file.path))
        }
    }
}
