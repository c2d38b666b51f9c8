/*
 * Checks MediaService uploads and downloads with a real download service, a real upload response
 * mapper and a token provider chosen per test. Tests that upload point the HttpConfig domain
 * property at a MarketplaceBackend and clear it in finally, so it does not carry over to later
 * tests. The tests cover a successful upload, a token failure reported through uploadLiveData,
 * unsupported file types refused before sending, and a document handed to the system
 * DownloadManager.
 */
package com.belvibex.infrastructure.media

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import backend.idleUntil
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaServiceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The token lambda lets each test decide whether getting an upload token succeeds or throws.
     */
    private fun service(token: suspend () -> String) = MediaService(
        context,
        AndroidDownloadService(context.getSystemService(DownloadManager::class.java), OkHttpClient(), context),
        ApolloUploadResponseMapper(Gson()),
        object : MediaService.TokenProvider {
            override suspend fun token() = MediaService.TokenProvider.UploadToken(token())
        },
    )

    @Test
    fun aFileIsUploadedWithTheTokenToTheConfiguredDomain() = runBlocking {
        val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
        System.setProperty(HttpConfig.DOMAIN_PROPERTY, backend.start().toString())
        try {
            val file = File(context.cacheDir, "invoice.pdf").apply { writeText("%PDF-1.4") }

            // Only the flow's last status is kept. It must be Success, carrying the id the backend
            // stored the file under and a URL ending in that id.
            val status = service { "token-1" }.uploadFlow(listOf(file)).toList().last() as MediaService.UploadStatus.Success

            assertEquals("%PDF-1.4", backend.tempFiles.getValue(status.apolloId).decodeToString())
            assertTrue(status.url.endsWith("/v1/temp-files/${status.apolloId}"))
        } finally {
            System.clearProperty(HttpConfig.DOMAIN_PROPERTY)
            backend.shutdown()
        }
    }

    @Test
    fun withoutAnUploadTokenTheFileIsReportedAsFailed() {
        val media = service { throw IOException("no token") }
        val statuses = mutableListOf<MediaService.UploadStatus>()
        // observeForever needs no lifecycle owner, so every status delivered is collected.
        media.uploadLiveData.observeForever { statuses.add(it) }

        runBlocking { media.upload(this, listOf(File(context.cacheDir, "photo.jpg"))) }
        // Draining the main looper delivers any LiveData updates still queued before the
        // assertions read them.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one status is expected, an Error keyed by the file's path. The photo file is
        // never written, because the token fails first.
        val error = statuses.single() as MediaService.UploadStatus.Error
        assertEquals(File(context.cacheDir, "photo.jpg").path, error.id)
        assertEquals("Cannot upload file", error.error)
    }

    @Test
    fun aFileOfAnUnsupportedTypeIsNotUploaded() = runBlocking {
        // The .exe file is expected to be a type the service refuses. The Error carries the
        // attachment id the caller passed in.
        val file = File(context.cacheDir, "setup.exe").apply { writeText("MZ") }

        val status = service { "token" }.uploadFileFlowPosting("token", file, "attachment-1")

        assertTrue(status is MediaService.UploadStatus.Error)
        assertEquals("attachment-1", status.id)
    }

    /** Taking only the first posting status ends the upload with that status. */
    @Test
    fun thePostingUploadEndsAtTheFirstStatusTaken() = runBlocking {
        val file = File(context.cacheDir, "setup.exe").apply { writeText("MZ") }

        val status = service { "token" }.uploadFlowPosting(listOf(file)).first()

        assertTrue(status is MediaService.UploadStatus.Error)
        assertEquals(file.path, status.id)
    }

    /** A file whose type is not supported is reported and not sent, while the supported one beside it is. */
    @Test
    fun aFileOfAnUnsupportedTypeIsNotSentWithTheOthers() {
        val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
        System.setProperty(HttpConfig.DOMAIN_PROPERTY, backend.start().toString())
        try {
            // Registering zip gives the file a known MIME type, so its refusal comes from the type
            // being unsupported rather than from having no type.
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("zip", "application/zip")
            val zip = File(context.cacheDir, "photos.zip").apply { writeText("PK") }
            val pdf = File(context.cacheDir, "invoice.pdf").apply { writeText("%PDF-1.4") }

            runBlocking { service { "token-1" }.upload(this, listOf(zip, pdf)) }
            // idleUntil waits until the PDF has been stored by the backend.
            idleUntil { backend.tempFiles.values.any { it.decodeToString() == "%PDF-1.4" } }
            // A zip sent with it, before it, would have arrived by now too.
            Thread.sleep(500)

            // Exactly one file is stored, the PDF, so the zip was never sent.
            assertEquals(listOf("%PDF-1.4"), backend.tempFiles.values.map { it.decodeToString() })
        } finally {
            System.clearProperty(HttpConfig.DOMAIN_PROPERTY)
            backend.shutdown()
        }
    }

    @Test
    fun anAttachmentIsDownloadedThroughTheSystemDownloadManager() {
        service { "token" }.downloadDocument("https://example.com/files/invoice.pdf", "invoice.pdf")

        // The shadow DownloadManager records enqueued requests. Index 0 is the one
        // downloadDocument made.
        val request = shadowOf(shadowOf(context.getSystemService(DownloadManager::class.java)).getRequest(0))
        assertEquals(Uri.parse("https://example.com/files/invoice.pdf"), request.uri)
        assertEquals("invoice.pdf", request.title)
    }
}
