/*
 * Runs UploadImageWorker under Robolectric against a MockWebServer. The first test checks that the
 * riak key and category travel as query parameters and the file's bytes in the body. It also
 * checks that the JSON answer's key and slot, plus the original path, come back in the output
 * data. The second checks that an unreadable file fails without any request and still reports its
 * path. Workers are built as for downloads, except that Retrofit gets a Jackson converter so the
 * JSON answer can be parsed.
 */
package com.belviria.old.photos.workers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.common.AppProvider
import com.belvibex.verticals.base.logic.contracts.CarsServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import com.net.buildJacksonConverter
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor

/** A picked posting photo is sent to its ad's photo set; the answer's key and slot come back to the strip. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UploadImageWorkerTest {

    /**
     * A new server per test instance, shut down in tearDown after each test.
     */
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = server.shutdown()

    /**
     * riakKey is nullable; the failure test passes null.
     */
    private fun worker(path: String, riakKey: String?): UploadImageWorker {
        val direct = Executor { it.run() }
        val noFactory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
        }
        // The category argument "29" is what the first test expects back as the category query
        // parameter; the last argument is null.
        val parameters = WorkerParameters(UUID.randomUUID(), UploadImageWorker.buildInputData(path, riakKey, "29", null),
            emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, direct, Dispatchers.Unconfined, WorkManagerTaskExecutor(direct), noFactory,
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() }, ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() })
        return UploadImageWorker(context, parameters).apply {
            // The Jackson converter lets the worker turn the JSON body into the response that
            // dataToTaskResponse later rebuilds from the output data.
            carsNetworkFacade = CarsNetworkFacade(Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(buildJacksonConverter())
                .build().create(CarsServices::class.java))
        }
    }

    @Test
    fun aPhotoIsSentToItsSetAndItsSlotIsReturned() = runBlocking {
        // Only riak_key and slot are checked afterwards, read back as riakKey and slot; the url
        // fields are not asserted.
        server.enqueue(MockResponse().setBody("""{"status":"ok","riak_key":"photos-1","slot":"2","url":"/p/2.jpg","url_thumb":"/p/2.jpg","url_biggest":"/p/2.jpg"}"""))
        // Writes a known text so the request body can be searched for it.
        val photo = File(context.cacheDir, "car.jpg").apply { writeText("jpeg") }

        val result = worker(photo.path, "photos-1").doWork()

        // doWork has already returned on the calling thread, so the single request is recorded and
        // takeRequest returns without waiting.
        val request = server.takeRequest()
        assertEquals("photos-1", request.requestUrl!!.queryParameter("riak_key"))
        assertEquals("29", request.requestUrl!!.queryParameter("category"))
        assertTrue(request.body.readUtf8().contains("jpeg"))
        val answer = UploadImageWorker.dataToTaskResponse(result.outputData).data!!
        assertEquals(ListenableWorker.Result.Success::class.java, result.javaClass)
        // Key and slot are compared as one pair, so a mismatch shows both values together.
        assertEquals("photos-1" to "2", answer.riakKey to answer.slot)
        assertEquals(photo.path, UploadImageWorker.getImagePath(result.outputData))
    }

    @Test
    fun aPhotoThatCannotBeReadFailsWithOnlyItsPath() = runBlocking {
        AppProvider.appContext = context // the worker logs the failure to the app's remote logger
        // Deleting first makes sure the file is absent, whatever an earlier run left in the cache
        // directory.
        val missing = File(context.cacheDir, "gone.jpg").apply { delete() }

        val result = worker(missing.path, null).doWork()

        assertEquals(ListenableWorker.Result.Failure::class.java, result.javaClass)
        assertEquals(missing.path, UploadImageWorker.getImagePath(result.outputData))
        // Even on failure the output decodes into a response whose data is non-null, but its slot
        // is null.
        assertNull(UploadImageWorker.dataToTaskResponse(result.outputData).data!!.slot)
        // A request count of zero shows the failure happens before any network call.
        assertEquals(0, server.requestCount)
    }
}
