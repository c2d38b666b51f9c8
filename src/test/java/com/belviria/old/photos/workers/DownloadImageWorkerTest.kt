/*
 * Runs DownloadImageWorker under Robolectric against a MockWebServer, checking that a served body
 * is written to the requested local path and that an error status becomes a failure result. Each
 * test enqueues one response and builds a worker whose input pairs a server URL with a local path.
 * It then points the worker's network facade at the same server and calls doWork directly inside
 * runBlocking, so WorkManager never schedules anything.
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
import com.belvibex.verticals.base.logic.contracts.CarsServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadImageWorkerTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which tearDown
     * shuts down afterwards.
     */
    private val server = MockWebServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = server.shutdown()

    private fun worker(remote: String, local: String): DownloadImageWorker {
        // Runs every task on the calling thread, so background work started by the worker finishes
        // before doWork returns.
        val direct = Executor { it.run() }
        // Returns a future that is never completed; the tests read only the final result, not
        // progress.
        val progress = ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() }
        val noFactory = object : WorkerFactory() {
            // Required by WorkerParameters, although the worker below is constructed directly
            // rather than through this factory.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
        }
        val foreground = ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() }
        // The input holds a single remote/local pair with isFinalImage set to true, and the first
        // test expects that flag back in the output data.
        val parameters = WorkerParameters(UUID.randomUUID(),
            DownloadImageWorker.createWorkerInputData(android.util.Pair(remote, local), isFinalImage = true),
            emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, direct, Dispatchers.Unconfined,
            WorkManagerTaskExecutor(direct), noFactory, progress, foreground)
        return DownloadImageWorker(context, parameters).apply {
            // Assigned after construction so every request the worker makes goes to the mock
            // server's root URL.
            carsNetworkFacade = CarsNetworkFacade(Retrofit.Builder().baseUrl(server.url("/")).build()
                .create(CarsServices::class.java))
        }
    }

    @Test
    fun photoOfTheEditedAdIsSavedToItsLocalPath() = runBlocking {
        // Served to the first request; the same text is later compared with the written file's
        // content.
        server.enqueue(MockResponse().setBody("jpeg"))
        // The test does not create the posting subdirectory before the download runs.
        val local = File(context.cacheDir, "posting/temp0.jpg")

        val result = worker(server.url("/photos/1.jpg").toString(), local.path).doWork()

        // Only the result classes are compared, since a Success carrying output data is not equal
        // to a bare one.
        assertEquals(ListenableWorker.Result.Success::class.java, result.javaClass)
        assertEquals("jpeg", local.readText())
        assertEquals(true, DownloadImageWorker.isFinalImage(result.outputData))
    }

    @Test
    fun failedDownloadIsReported() = runBlocking {
        // The 404 is the only response queued, and the worker is expected to return Failure rather
        // than throw.
        server.enqueue(MockResponse().setResponseCode(404))

        val result = worker(server.url("/photos/2.jpg").toString(), File(context.cacheDir, "x.jpg").path).doWork()

        assertEquals(ListenableWorker.Result.Failure::class.java, result.javaClass)
    }
}
