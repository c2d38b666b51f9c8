/*
 * Downloads one remote image to a local file inside a WorkManager job and reports the outcome as
 * output Data. The companion builds input Data from a remote/local path pair plus a final-image
 * flag, and doWork reads those values back lazily. buildOutputData packs a status name, an error
 * message and the same flag, which readFinalImage extracts for the observer. The network facade
 * must be assigned before doWork runs.
 */
package com.belvibex.verticals.cars.post.viewmodel.workers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Pair
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.belvibex.verticals.base.enums.DownloadFileEnum
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.base.logic.result.LoadResult
import com.belvibex.verticals.cars.mvvm.viewmodel.NetworkFacadeHolder
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class DownloadImageWorker(
        context: Context,
        workerParams: WorkerParameters
) :
        Worker(context, workerParams), NetworkFacadeHolder {

    override lateinit var carsNetworkFacade: CarsNetworkFacade
    private val imagePathRemote: String? by lazy {
        inputData.getString("ImagePathRemote")
    }
    private val imagePathLocal: String? by lazy {
        inputData.getString("ImagePathLocal")
    }

    private val isFinalImage: Boolean by lazy {
        inputData.getBoolean("isFinalImage", false)
    }

    /**
     * The result starts as Success and is overwritten only on failure. An exception from
     * downloadFile, including one from an unassigned facade, reaches the outer catch as
     * DownloadingFileError. Any exception while creating, writing or broadcasting the file reaches
     * the inner catch as SavingFileError, which returns before the outer handler sees it.
     */
    override fun doWork(): Result {

        val result = LoadResult<DownloadFileEnum>()
        result.setData(DownloadFileEnum.Success)

        try {
            val inputStream = carsNetworkFacade.downloadFile(imagePathRemote)

            try {
                val file = File(imagePathLocal)
                if (!file.exists()) {
                    file.parentFile.mkdirs()
                    file.createNewFile()
                }

                // FileOutputStream truncates an existing file, so a repeated download overwrites
                // it; use closes both streams even when copying fails.
                BufferedOutputStream(FileOutputStream(file)).use { output ->
                    inputStream.use { input ->
                        input.copyTo(output)
                    }
                }
                // Let the media scanner index the saved image
                applicationContext.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)
                    )
                )

            } catch (e: Exception) {
                // The stream may not yet have been closed by use, and any error from closing is
                // swallowed so that the saving error is the one reported.
                runCatching { inputStream.close() }
                result.setException(e)
                result.setData(DownloadFileEnum.SavingFileError)
                return Result.failure(buildOutputData(result, isFinalImage))
            }

        } catch (e: Exception) {
            result.setException(e)
            result.setData(DownloadFileEnum.DownloadingFileError)
            return Result.failure(buildOutputData(result, isFinalImage))
        }

        return Result.success(buildOutputData(result, isFinalImage))
    }

    companion object DataFactory {

        fun buildInputData(photo: Pair<String, String>, isFinalImage: Boolean): Data {
            val builder: Data.Builder = Data.Builder()
            builder.putString("ImagePathRemote", photo.first)
            builder.putString("ImagePathLocal", photo.second)
            builder.putBoolean("isFinalImage", isFinalImage)
            return builder.build()
        }

        /**
         * Example: a failed fetch with isFinalImage true yields status DownloadingFileError,
         * statusError holding the exception message, and isFinalImage true.
         */
        fun buildOutputData(response: LoadResult<DownloadFileEnum>, isFinalImage: Boolean): Data {

            val builder: Data.Builder = Data.Builder()
            builder.putString("status", response.getData()?.name)
            builder.putString("statusError", response.getException()?.message)
            builder.putBoolean("isFinalImage", isFinalImage)
            return builder.build()
        }

        fun readFinalImage(data: Data): Boolean? =
            data.getBoolean("isFinalImage", false)
    }
}
