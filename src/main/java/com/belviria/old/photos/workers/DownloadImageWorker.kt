/*
 * Downloads the bytes at a remote path through carsNetworkFacade into a local file, then
 * broadcasts a media scan request for that file. The companion builds the worker's input Data and
 * turns a TaskResponse into output Data holding the status name, any error message and the
 * final-image flag. doWork reads its input lazily and returns that output on every path, with
 * Success, DownloadingFileError or SavingFileError as the status. carsNetworkFacade is lateinit,
 * so it must be assigned before doWork runs.
 */
package com.belviria.old.photos.workers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Pair
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.belvibex.verticals.base.enums.DownloadFileEnum
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.base.logic.tasks.TaskResponse
import com.belvibex.verticals.cars.mvvm.viewmodel.CarsWorker
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class DownloadImageWorker(
        context: Context,
        workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), CarsWorker {
    companion object {
        private const val KEY_STATUS = "status"
        private const val KEY_STATUS_ERROR = "statusError"
        private const val KEY_IMAGE_PATH_REMOTE = "ImagePathRemote"
        private const val KEY_IMAGE_PATH_LOCAL = "ImagePathLocal"
        private const val KEY_IS_FINAL_IMAGE = "isFinalImage"

        /**
         * The pair's first value is the remote path and its second is the local path; both go
         * under the same keys that the lazy properties read back.
         */
        fun createWorkerInputData(photo: Pair<String, String>, isFinalImage: Boolean): Data {
            val builder = Data.Builder().apply {
                putString(KEY_IMAGE_PATH_REMOTE, photo.first)
                putString(KEY_IMAGE_PATH_LOCAL, photo.second)
                putBoolean(KEY_IS_FINAL_IMAGE, isFinalImage)
            }
            return builder.build()
        }

        /**
         * Works on either input or output Data, since both carry the flag; a missing key reads as
         * false.
         */
        fun isFinalImage(data: Data): Boolean? {
            return data.getBoolean(KEY_IS_FINAL_IMAGE, false)
        }

        /**
         * The enum is stored by its name because Data holds only primitive-like values; a null
         * status or error still writes its key with a null string.
         */
        fun taskResponseToData(response: TaskResponse<DownloadFileEnum>, isFinalImage: Boolean): Data {
            return Data.Builder().apply {
                putString(KEY_STATUS, response.data?.name)
                putString(KEY_STATUS_ERROR, response.error?.message)
                putBoolean(KEY_IS_FINAL_IMAGE, isFinalImage)
            }.build()
        }
    }

    /**
     * Read from inputData on first use inside doWork.
     */
    private val imagePathRemote by lazy { inputData.getString(KEY_IMAGE_PATH_REMOTE) }
    private val imagePathLocal by lazy { inputData.getString(KEY_IMAGE_PATH_LOCAL) }
    private val isFinalImage by lazy { inputData.getBoolean(KEY_IS_FINAL_IMAGE, false) }
    override lateinit var carsNetworkFacade: CarsNetworkFacade

    override suspend fun doWork(): Result {
        // Starts as Success, and each failure path overwrites it before returning, so a success
        // result keeps this value.
        val response = TaskResponse<DownloadFileEnum>()
        response.data = DownloadFileEnum.Success

        // A missing remote path makes !! throw inside this try, so it is reported as
        // DownloadingFileError, the same as a network failure.
        val inputStream = try {
            carsNetworkFacade.getByteStream(imagePathRemote!!)
        } catch (e: Exception) {
            response.error = e
            response.data = DownloadFileEnum.DownloadingFileError
            return Result.failure(taskResponseToData(response, isFinalImage))
        }

        try {
            val destinyFile = File(imagePathLocal)
            // Parent directories are created first so createNewFile does not fail on a new path;
            // an existing file is truncated by FileOutputStream.
            if (!destinyFile.exists()) {
                destinyFile.parentFile.mkdirs()
                destinyFile.createNewFile()
            }
            val outputStream = BufferedOutputStream(FileOutputStream(destinyFile))
            // The nested use calls close both streams even if copyTo throws.
            outputStream.use { os -> inputStream.use { input -> input.copyTo(os) } }

            // Let the media scanner pick up the saved image
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destinyFile))
            applicationContext.sendBroadcast(intent)

            return Result.success(taskResponseToData(response, isFinalImage))
        } catch (e: Exception) {
            response.error = e
            // The input stream is closed here because the failure may come before the use block; a
            // failure to close is ignored so the first error is kept.
            runCatching { inputStream.close() }
        }

        // Reached only from the catch above, since the success path returns inside the try.
        response.data = DownloadFileEnum.SavingFileError
        return Result.failure(taskResponseToData(response, isFinalImage))
    }
}
