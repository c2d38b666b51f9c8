/*
 * Uploads local files or content URIs over OkHttp and reports each item's progress as UploadStatus
 * values, and forwards document downloads to a DownloadService. The callback-style entry points
 * (upload, uploadFromUri) launch work in a caller-supplied scope and publish statuses through
 * uploadLiveData, while uploadFlow, uploadFlowPosting and uploadFromUriFlow return cold flows that
 * suspend on each request until its callback resumes them. Every path first gets a token from
 * TokenProvider, then asks the decorator for the mime type, checks it against
 * decorator.supportedMimeTypes and that OkHttp can parse it, and builds the request with
 * decorator.buildRequest. The lazily built httpClient and the decorator are shared by all paths,
 * and the status id ties each Loading status to its later Error or Success for the same file.
 */
package com.belvibex.infrastructure.media

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belvibex.infrastructure.Logger
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.io.IOException

@Suppress("TooManyFunctions")
open class MediaService(
    private val context: Context,
    private val downloadService: DownloadService,
    private val mapper: ApolloUploadResponseMapper,
    internal val tokenProvider: TokenProvider,
) {
    companion object {
        private const val CONTENT_TYPE_EXCEPTION_MESSAGE = "No content type"
        private const val UPLOAD_EXCEPTION_MESSAGE = "Cannot upload file"
        private const val FILENAME_EXCEPTION_MESSAGE = "Cannot get filename"

        /**
         * Chunk size for uploadFlowPosting: each group of at most this many files gets its own
         * token call.
         */
        private const val APOLLO_FILE_LIMIT = 5
    }

    /**
     * Suspending source of the token that every upload path passes to decorator.buildRequest;
     * failures are caught and reported differently by each caller.
     */
    interface TokenProvider {
        suspend fun token(): UploadToken
        data class UploadToken(val token: String)
    }

    /**
     * Only download is called in this class, from downloadDocument; the other members are part of
     * the contract for implementors.
     */
    interface DownloadService {
        fun downloadRequiringLegacyAuthorization(
            uri: Uri,
            fileName: String,
        )

        fun download(
            uri: Uri,
            name: String,
        )

        fun getDownloadFileUri(downloadId: Long): GetDownloadedFileUriResult
    }

    /**
     * Statuses for one item share an id, which is the file path, the URI path or a caller-chosen
     * id, so a consumer can match a Loading with the result that follows it.
     */
    sealed class UploadStatus(val id: String) {
        /**
         * Hashes only the id, matching equals below.
         */
        override fun hashCode(): Int {
            return id.hashCode()
        }

        @Suppress("ReturnCount")
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as UploadStatus

            if (id != other.id) return false

            return true
        }

        class Error(id: String, val error: String) : UploadStatus(id)

        class Loading(id: String) : UploadStatus(id)

        /**
         * apolloId is filled from the server response's filename and url from its origin link,
         * while fileName is the local or document name of what was sent.
         */
        class Success(
            id: String,
            val apolloId: String,
            val url: String,
            val preview: Preview,
            val mime: String,
            val fileName: String,
        ) : UploadStatus(id) {
            /**
             * File uploads carry a decoded bitmap, which may be null, while URI uploads keep the
             * Uri itself and decode nothing.
             */
            sealed class Preview {
                data class Bitmap(val bitmap: android.graphics.Bitmap?) : Preview()

                data class Uri(val uri: android.net.Uri) : Preview()
            }
        }
    }

    /**
     * postValue may be called from any thread and hands the value to the main thread; when several
     * posts land before it runs, observers see only the last one.
     */
    private val _uploadLiveData = MutableLiveData<UploadStatus>()
    val decorator = MediaServiceDecorator()

    /**
     * Built on first use and reused for every upload; the logging interceptor is set to
     * Level.NONE, so it logs nothing.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addNetworkInterceptor(
                HttpLoggingInterceptor().also {
                    it.level = HttpLoggingInterceptor.Level.NONE
                },
            )
            .retryOnConnectionFailure(true)
            .build()
    }

    val uploadLiveData: LiveData<UploadStatus> = _uploadLiveData

    /**
     * Posts an error status when the mime type is not supported or cannot be parsed, and then
     * returns false so that the file is not uploaded.
     */
    private fun checkMimeType(
        id: String,
        mimeType: String,
    ): Boolean {
        if (!decorator.supportedMimeTypes.contains(mimeType)) {
            logError(RuntimeException("Mime type $mimeType not supported"))
            _uploadLiveData.postValue(
                UploadStatus.Error(id, "Cannot get mime type"),
            )
            return false
        } else {
            if (mimeType.toMediaTypeOrNull() == null) {
                logError(RuntimeException("Cannot parse media type"))
                _uploadLiveData.postValue(
                    UploadStatus.Error(id, "Mime type $mimeType not supported"),
                )
                return false
            }
        }
        return true
    }

    /**
     * BitmapFactory.decodeFile returns null when the file cannot be decoded, so non-image files
     * still get a Preview, with a null bitmap.
     */
    private fun toPreview(file: File): UploadStatus.Success.Preview.Bitmap {
        val bitmap =
            BitmapFactory.decodeFile(file.absolutePath)
        return UploadStatus.Success.Preview.Bitmap(bitmap)
    }

    /**
     * LiveData variant for one file: it posts an Error itself for mime failures, while the HTTP
     * outcome is posted later from the OkHttp callback thread.
     */
    private fun uploadFile(
        token: String,
        file: File,
    ) {
        val id = file.path
        // The mime type is looked up from the path string here, whereas the flow variants pass the
        // File itself.
        val type = decorator.getMimeType(id) ?: return
        if (!checkMimeType(id, type)) return

        val preview = toPreview(file)

        val call =
            httpClient.newCall(
                decorator.buildRequest(
                    token,
                    type,
                    file.asRequestBody(type.toMediaTypeOrNull()),
                ),
            )

        // Enqueue returns at once; both callbacks given to UploadCallback post straight to
        // uploadLiveData.
        call.enqueue(
            UploadCallback(
                id,
                file.name,
                type,
                preview,
                mapper,
                { _uploadLiveData.postValue(it) },
                { _uploadLiveData.postValue(it) },
            ),
        )
    }

    private fun logNoContentTypeError() {
        logError(
            Exception(CONTENT_TYPE_EXCEPTION_MESSAGE),
        )
    }

    /**
     * Every log entry gets the "domain" tag; extras are added after it, so an extras entry with
     * the same key replaces it.
     */
    internal fun logError(
        exception: Exception,
        extras: Map<String, Any> = emptyMap(),
    ) {
        Logger.logException(
            exception,
            mapOf("domain" to "apollo") + extras,
        )
    }

    /**
     * Returns as soon as the coroutine is launched; results arrive only through uploadLiveData. If
     * the token call throws, every file gets an Error and none is uploaded.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun upload(
        scope: CoroutineScope,
        media: List<File>,
    ) {
        scope.launch {
            val token =
                try {
                    tokenProvider.token()
                } catch (t: Exception) {
                    t.printStackTrace()
                    logError(t)
                    media.forEach {
                        _uploadLiveData.postValue(
                            UploadStatus.Error(
                                it.path ?: "",
                                UPLOAD_EXCEPTION_MESSAGE,
                            ),
                        )
                    }
                    return@launch
                }
            // Files are enqueued one after another without waiting, so several requests can be in
            // flight together; the catch only sees exceptions thrown while building or enqueuing,
            // not network failures.
            media.forEach { file ->
                _uploadLiveData.postValue(UploadStatus.Loading(file.path))
                try {
                    uploadFile(token.token, file)
                } catch (t: Exception) {
                    t.printStackTrace()
                    logError(t)
                    _uploadLiveData.postValue(
                        UploadStatus.Error(
                            file.path ?: "",
                            UPLOAD_EXCEPTION_MESSAGE,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Suspends until the request callback resumes it, so uploadFlow handles one file at a time;
     * mime problems resume at once with an Error and nothing is logged.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun uploadFileFlow(
        token: String,
        file: File,
    ): UploadStatus {
        return suspendCancellableCoroutine { co ->
            val path = file.path
            // The preview is decoded before the mime check, so even rejected files are read once
            // from disk.
            val preview = toPreview(file)
            val type = decorator.getMimeType(file)
            if (type == null) {
                co.resume(UploadStatus.Error(path, CONTENT_TYPE_EXCEPTION_MESSAGE))
            } else {
                // An unsupported type is reported with the same "No content type" message as a
                // missing one.
                if (decorator.supportedMimeTypes.contains(type)) {
                    val mediaType = type.toMediaTypeOrNull()
                    if (mediaType == null) {
                        co.resume(UploadStatus.Error(path, "Could not parse $type"))
                    } else {
                        val call =
                            httpClient.newCall(
                                decorator.buildRequest(
                                    token,
                                    type,
                                    file.asRequestBody(mediaType),
                                ),
                            )

                        call.enqueue(
                            UploadCallback(
                                path,
                                file.name,
                                type,
                                preview,
                                mapper,
                                { co.resume(it) },
                                { co.resume(it) },
                            ),
                        )
                    }
                } else {
                    co.resume(UploadStatus.Error(path, CONTENT_TYPE_EXCEPTION_MESSAGE))
                }
            }
        }
    }

    /**
     * Like uploadFileFlow but with a caller-chosen id that every resulting status carries, logging
     * of each rejection, and the response handling in executeRequest.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun uploadFileFlowPosting(
        token: String,
        file: File,
        id: String,
    ): UploadStatus {
        return suspendCancellableCoroutine { co ->
            val type = decorator.getMimeType(file)
            if (type == null) {
                logNoContentTypeError()
                co.resume(UploadStatus.Error(id, CONTENT_TYPE_EXCEPTION_MESSAGE))
            } else {
                if (decorator.supportedMimeTypes.contains(type)) {
                    val mediaType = type.toMediaTypeOrNull()
                    if (mediaType == null) {
                        logError(
                            Exception("could not parse $type"),
                        )
                        co.resume(
                            UploadStatus.Error(
                                id,
                                "could not parse $type",
                            ),
                        )
                    } else {
                        // Reached only after the type is known, supported and parseable, so
                        // executeRequest can use type directly in its statuses.
                        executeRequest(
                            co,
                            decorator.buildRequest(
                                token,
                                type,
                                file.asRequestBody(mediaType),
                            ),
                            file,
                            type,
                            id,
                        )
                    }
                } else {
                    logNoContentTypeError()
                    co.resume(UploadStatus.Error(id, CONTENT_TYPE_EXCEPTION_MESSAGE))
                }
            }
        }
    }

    /**
     * Resumes co exactly once per call, from whichever OkHttp callback fires; path is the status
     * id, which need not be a file path.
     */
    private fun executeRequest(
        co: CancellableContinuation<UploadStatus>,
        request: Request,
        file: File,
        type: String,
        path: String,
    ) {
        val fileName = file.name
        // Decoded before enqueuing, so a successful status carries the bitmap without touching the
        // file again.
        val preview = toPreview(file)
        val call = httpClient.newCall(request)
        call.enqueue(
            object : Callback {
                override fun onFailure(
                    call: Call,
                    e: IOException,
                ) {
                    logError(e, mapOf("imageId" to path, "fileName" to fileName, "contentType" to type))
                    // A null exception message becomes an empty error string.
                    co.resume(UploadStatus.Error(path, e.message ?: ""))
                }

                override fun onResponse(
                    call: Call,
                    response: Response,
                ) {
                    // A missing body is read as "", which the mapper turns into whatever it
                    // returns for empty input; only a non-null mapped response with non-null data
                    // counts as success.
                    val responseContent = response.body?.string() ?: ""
                    val uploadResponse: ApolloUploadResponse? = mapper.map(responseContent)
                    val apollo: ApolloUploadResponse.Data? = uploadResponse?.data

                    // Any response without usable data, whatever its HTTP code, ends as an Error
                    // reusing the "No content type" message, with path, file name and type logged
                    // as extras.
                    if (uploadResponse != null && apollo != null) {
                        val success =
                            UploadStatus.Success(
                                path,
                                apollo.filename,
                                uploadResponse.links.getOrigin(),
                                preview,
                                type,
                                fileName,
                            )
                        co.resume(success)
                    } else {
                        logError(
                            Exception("Error when executing the upload"),
                            mapOf("imageId" to path, "fileName" to fileName, "contentType" to type),
                        )
                        co.resume(UploadStatus.Error(path, CONTENT_TYPE_EXCEPTION_MESSAGE))
                    }
                }
            },
        )
    }

    /**
     * One token serves the whole list. A token failure is thrown to the collector before anything
     * is emitted; otherwise each file emits Loading and then its result, in order.
     */
    suspend fun uploadFlow(media: List<File>): Flow<UploadStatus> {
        return flow {
            val token: TokenProvider.UploadToken = tokenProvider.token()
            media.forEach { file ->
                emit(UploadStatus.Loading(file.path))
                val status = uploadFileFlow(token.token, file)
                emit(status)
            }
        }
    }

    /**
     * Files go in chunks of APOLLO_FILE_LIMIT, each with a freshly fetched token. For example, 12
     * files make chunks of 5, 5 and 2, so there are three token calls. If anything in a chunk
     * throws, one Error with id "-1" is emitted for the whole chunk and the next chunk still runs;
     * what the collector throws, and a cancellation, end the flow instead.
     */
    suspend fun uploadFlowPosting(media: List<File>): Flow<UploadStatus> {
        return flow {
            media.chunked(APOLLO_FILE_LIMIT).forEach { chunk ->
                var downstream: Throwable? = null
                try {
                    val token: TokenProvider.UploadToken = tokenProvider.token()
                    // The wrapper records anything thrown by emit, so the catch below can tell a
                    // collector failure from an upload failure by identity.
                    uploadChunkFlowPosting(chunk, token) { status ->
                        try { emit(status) } catch (t: Throwable) { downstream = t; throw t }
                    }
                } catch (e: Exception) {
                    // Only exceptions from the token call or the upload itself reach the lines
                    // below; statuses already emitted for earlier files of the chunk stay
                    // delivered.
                    if (e === downstream || e is CancellationException) throw e
                    // Token errors without a message fall back to this text, which becomes both
                    // the log extra and the Error message.
                    val message = e.message ?: "upload token failed"
                    logError(e, mapOf("message" to message))
                    emit(UploadStatus.Error("-1", message))
                }
            }
        }
    }

    /**
     * Open so that subclasses can replace how one chunk is sent; each file's path doubles as its
     * status id and files are sent one at a time.
     */
    open suspend fun uploadChunkFlowPosting(
        chunk: List<File>,
        token: TokenProvider.UploadToken,
        flowCollector: FlowCollector<UploadStatus>,
    ) {
        // Each uploadFileFlowPosting call suspends until its HTTP result arrives, so a chunk of 5
        // makes 5 requests in sequence, not in parallel.
        chunk.forEach { file ->
            val path = file.path
            val status = uploadFileFlowPosting(token.token, file, path)
            flowCollector.emit(status)
        }
    }

    /**
     * Returns right after launching; a token failure posts an Error for every URI, using "" as the
     * id when a URI has no path.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun uploadFromUri(
        scope: CoroutineScope,
        uris: List<Uri>,
    ) {
        scope.launch {
            val token =
                try {
                    tokenProvider.token()
                } catch (t: Exception) {
                    t.printStackTrace()
                    logError(t)
                    uris.forEach {
                        _uploadLiveData.postValue(
                            UploadStatus.Error(
                                it.path ?: "",
                                UPLOAD_EXCEPTION_MESSAGE,
                            ),
                        )
                    }
                    return@launch
                }
            uris.forEach { uri ->
                try {
                    // A URI with a null path throws here, and the catch below then posts an Error
                    // with "" as its id.
                    _uploadLiveData.postValue(UploadStatus.Loading(uri.path!!))
                    uploadUri(token.token, uri)
                } catch (t: Exception) {
                    t.printStackTrace()
                    logError(t)
                    _uploadLiveData.postValue(
                        UploadStatus.Error(
                            uri.path ?: "",
                            UPLOAD_EXCEPTION_MESSAGE,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Unlike uploadFromUri nothing is caught here: a token failure, or a URI with a null path at
     * the Loading emit, ends the flow with that exception.
     */
    suspend fun uploadFromUriFlow(uris: List<Uri>): Flow<UploadStatus> {
        return flow {
            val token: TokenProvider.UploadToken = tokenProvider.token()
            uris.forEach { uri ->
                emit(UploadStatus.Loading(uri.path!!))
                emit(uploadFromUriFlow(token.token, uri))
            }
        }
    }

    /**
     * Streams the content URI instead of reading a local file; the type comes from the
     * ContentResolver and the preview is the Uri itself.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun uploadFromUriFlow(
        token: String,
        uri: Uri,
    ): UploadStatus {
        return suspendCancellableCoroutine { co ->
            val path = uri.path!!

            val type = context.contentResolver.getType(uri)

            if (type == null) {
                co.resume(UploadStatus.Error(path, CONTENT_TYPE_EXCEPTION_MESSAGE))
            } else {
                if (decorator.supportedMimeTypes.contains(type)) {
                    val mediaType = type.toMediaTypeOrNull()
                    if (mediaType == null) {
                        co.resume(UploadStatus.Error(path, "could not parse $type"))
                    } else {
                        // The file name comes from DocumentFile; without it the upload is refused,
                        // since UploadCallback needs a name.
                        val filename: String? = getUriFilename(uri)
                        if (filename == null) {
                            logError(RuntimeException(FILENAME_EXCEPTION_MESSAGE))
                            co.resume(UploadStatus.Error(uri.path!!, FILENAME_EXCEPTION_MESSAGE))
                        } else {
                            // InputStreamRequestBody gets the ContentResolver and the Uri, so the
                            // content is read only when OkHttp writes the request body.
                            val call =
                                httpClient.newCall(
                                    decorator.buildRequest(
                                        token,
                                        type,
                                        InputStreamRequestBody(
                                            mediaType,
                                            context.contentResolver,
                                            uri,
                                        ),
                                    ),
                                )

                            call.enqueue(
                                UploadCallback(
                                    path,
                                    filename,
                                    type,
                                    UploadStatus.Success.Preview.Uri(uri),
                                    mapper,
                                    { co.resume(it) },
                                    { co.resume(it) },
                                ),
                            )
                        }
                    }
                } else {
                    co.resume(UploadStatus.Error(path, CONTENT_TYPE_EXCEPTION_MESSAGE))
                }
            }
        }
    }

    /**
     * A null type returns without posting anything. checkMimeType posts its own Error, and
     * returning true means the type also parsed as a media type.
     */
    private fun uploadUri(
        token: String,
        uri: Uri,
    ) {
        val type = context.contentResolver.getType(uri) ?: return
        val path = uri.path!!
        if (!checkMimeType(path, type)) return

        val filename: String? = getUriFilename(uri)
        if (filename == null) {
            logError(RuntimeException(FILENAME_EXCEPTION_MESSAGE))
            _uploadLiveData.postValue(UploadStatus.Error(uri.path!!, FILENAME_EXCEPTION_MESSAGE))
            return
        }

        val preview = UploadStatus.Success.Preview.Uri(uri)

        // The !! on toMediaTypeOrNull cannot fail here, because checkMimeType already returned
        // false for any type that does not parse.
        val call =
            httpClient.newCall(
                decorator.buildRequest(
                    token,
                    type,
                    InputStreamRequestBody(type.toMediaTypeOrNull()!!, context.contentResolver, uri),
                ),
            )

        call.enqueue(
            UploadCallback(
                path,
                filename,
                type,
                preview,
                mapper,
                { _uploadLiveData.postValue(it) },
                { _uploadLiveData.postValue(it) },
            ),
        )
    }

    /**
     * Returns null when no DocumentFile can be made for the Uri or it has no display name.
     */
    private fun getUriFilename(uri: Uri): String? {
        val dFile = DocumentFile.fromSingleUri(context, uri)

        return dFile?.name
    }

    /**
     * The URL is parsed without checks and handed, with the given name, to
     * downloadService.download.
     */
    fun downloadDocument(
        attachmentUrl: String,
        attachmentName: String,
    ) {
        val uri = Uri.parse(attachmentUrl)
        downloadService.download(uri, attachmentName)
    }
}
