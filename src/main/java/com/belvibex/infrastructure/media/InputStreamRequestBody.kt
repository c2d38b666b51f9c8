/*
 * Streams the content behind a Uri as an OkHttp request body. Each write opens a fresh stream
 * through ContentResolver and closes it afterwards.
 */
package com.belvibex.infrastructure.media

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * Copy bytes directly from [InputStream] without knowing display name.
 */
class InputStreamRequestBody(
    private val contentType: MediaType,
    private val contentResolver: ContentResolver,
    private val uri: Uri
) : RequestBody() {

    override fun contentType(): MediaType = contentType

    /**
     * Returning -1 marks the length as unknown, so OkHttp sends the body without a fixed
     * Content-Length.
     */
    override fun contentLength(): Long = -1

    override fun writeTo(sink: BufferedSink) {
        val stream = contentResolver.openInputStream(uri)!!
        stream.use { sink.writeAll(it.source()) }
    }
}
