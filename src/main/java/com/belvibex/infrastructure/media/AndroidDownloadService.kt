/*
 * Queues file downloads with the system DownloadManager into the public Downloads folder, and
 * later turns a finished download's id into a content Uri. The legacy variant first reads the
 * PHPSESSID cookie for the URL from the OkHttp cookie jar and sends it as a Cookie header.
 * getDownloadFileUri looks up the id, checks that the download succeeded, and wraps the local file
 * path with the app's FileProvider authority.
 */
package com.belvibex.infrastructure.media

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

class AndroidDownloadService @Inject constructor(
    private val downloadManager: DownloadManager,
    private val okHttpClient: OkHttpClient,
    private val context: Context
) : MediaService.DownloadService {

    companion object {
        private const val COOKIE_HEADER = "Cookie"
    }

    /**
     * Builds the authority as the package name plus ".provider" (app.pkg becomes
     * app.pkg.provider). getUriForFile throws unless a provider with that authority is declared
     * and covers the file's path.
     */
    private fun createFileProviderUriWith(uriPath: String): Uri {
        val file = File(uriPath)
        val authority: String = context.applicationContext
            .packageName + ".provider"
        return FileProvider.getUriForFile(context, authority, file)
    }

    /**
     * Returns "PHPSESSID=<value>" from the cookies the jar would send to this URL. It returns an
     * empty string when the URL does not parse or no such cookie exists.
     */
    private fun getLegacyPhpSessIdToken(url: String): String {
        val httpUrl = url.toHttpUrlOrNull() ?: return ""
        val cookieJar = okHttpClient.cookieJar
        val cookie = cookieJar.loadForRequest(httpUrl).firstOrNull { it.name == "PHPSESSID" } ?: return ""
        return "${cookie.name}=${cookie.value}"
    }

    override fun download(
        uri: Uri,
        name: String
    ) {
        val request = DownloadManager.Request(uri).run {
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setTitle(name)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Roaming is excluded, so the transfer waits while the device roams; the file is saved
            // under the given name in the public Downloads directory.
            setAllowedOverRoaming(false)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
        }

        downloadManager.enqueue(request)
    }

    override fun downloadRequiringLegacyAuthorization(
        uri: Uri,
        fileName: String
    ) {
        // DownloadManager does not use the OkHttp cookie jar, so the session cookie is copied into
        // the request here. An empty value is still added as the header.
        val cookieHeaderValue = getLegacyPhpSessIdToken(uri.toString())
        val request = DownloadManager.Request(uri).run {
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setTitle(fileName)
            addRequestHeader(COOKIE_HEADER, cookieHeaderValue)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setAllowedOverRoaming(false)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        }
        downloadManager.enqueue(request)
    }

    /**
     * Any exception here, such as reading the status from a cursor with no row, yields Failure
     * instead of propagating.
     */
    override fun getDownloadFileUri(downloadId: Long): GetDownloadedFileUriResult = try {
        val downloadQuery = DownloadManager.Query().setFilterById(downloadId)
        downloadManager.query(downloadQuery).use { downloadCursor ->
            val isValidCursor = downloadCursor.moveToFirst()
            val isDownloadSuccessful = downloadCursor.getInt(downloadCursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
            val columnLocalUri = downloadCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
            if (columnLocalUri != -1) {
                val uri = Uri.parse(downloadCursor.getString(columnLocalUri))?.path
                if (isValidCursor && isDownloadSuccessful && uri != null) {
                    GetDownloadedFileUriResult.Success(createFileProviderUriWith(uri))
                } else {
                    GetDownloadedFileUriResult.Failure
                }
            } else {
                GetDownloadedFileUriResult.Failure
            }
        }
    } catch (exception: Exception) {
        GetDownloadedFileUriResult.Failure
    }
}
