/*
 * Provides upload helpers: it finds the MIME type for a URL or File and builds the authorized POST
 * to the temporary-file endpoint. A lookup takes the extension after the last dot and asks
 * Android's MimeTypeMap first. If that finds nothing, it falls back to the supportedMimeTypes set,
 * and it returns null for an empty extension or on errors. Each request carries a bearer token and
 * an Expires header one hour ahead, formatted by the shared sdf.
 */
package com.belvibex.infrastructure.media

import android.webkit.MimeTypeMap
import com.belvibex.infrastructure.Logger
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MediaServiceDecorator() {


    /**
     * This is the fallback table, matched by suffix. setOf keeps insertion order, so the first
     * entry ending with the extension wins; for example, "jpg" gives image/jpg.
     */
    val supportedMimeTypes = setOf(
        "image/png", "image/jpeg", "image/jpg", "image/webp", "application/pdf", "text/plain", "text/csv",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/msword", "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    )

    /**
     * The trailing Z in the pattern writes a numeric zone offset such as +0100.
     */
    private val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

    companion object {
        const val APOLLO_ENDPOINT = "https://uploads.example/v1/temp-files"

        /** The domain's v1/temp-files when HttpConfig.DOMAIN_PROPERTY names a domain (the backend stand-in), else APOLLO_ENDPOINT. */
        val endpoint: String
            get() = System.getProperty(HttpConfig.DOMAIN_PROPERTY)?.takeIf { it.isNotBlank() }?.let { it + "v1/temp-files" } ?: APOLLO_ENDPOINT
    }

    fun getMimeType(url: String): String? {
        try {
            if (url.isEmpty()) return null
            // With no dot, lastIndexOf is -1 and the whole url becomes the extension. "a.png"
            // gives "png", while "file." gives an empty string and returns null.
            val extension = url.substring(url.lastIndexOf(".") + 1)
            if (extension.isEmpty()) return null
            return determineMiniType(extension)
        } catch (e: Exception) {
            e.printStackTrace()
            logError(e, url)
        }
        return null
    }

    fun getMimeType(file: File): String? {
        // Kotlin's extension is the part of the name after its last dot, or empty when there is no
        // dot.
        val extension = file.extension
        if (extension.isEmpty()) return null
        return determineMiniType(extension)
    }

    private fun determineMiniType(extension: String): String? {
        var mimeType = findMineTypeWithMimeTypeMap(extension)
        if (mimeType == null) mimeType = findMineType(extension)
        return mimeType
    }

    private fun findMineType(extension: String): String?{
        // Suffix match, so "csv" resolves to text/csv.
        return supportedMimeTypes.find { it.endsWith(extension) }
    }

    private fun findMineTypeWithMimeTypeMap(extension: String): String?{
        return try {
            val mime = MimeTypeMap.getSingleton()
            mime.getMimeTypeFromExtension(extension)

        }catch (e: Exception){
            e.printStackTrace()
            logError(e, extension)
            null
        }
    }

    private fun getExpireTime(): String{
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR,1)
        return sdf.format(Date(calendar.timeInMillis))
    }

    private fun logError(error: Exception, urlOrExtension: String) {
        Logger.logException(
            error,
            mapOf( Pair("domain", "upload"), Pair("input", urlOrExtension))
        )
    }

    fun buildRequest(token: String, contentType: String, body: RequestBody): Request {
        return Request.Builder()
            .url(endpoint)
            .post(body)
            .addHeader("Content-Type", contentType)
            .addHeader("Authorization", "Bearer $token")
            .addHeader("Expires",  getExpireTime())
            .build()
    }
}
