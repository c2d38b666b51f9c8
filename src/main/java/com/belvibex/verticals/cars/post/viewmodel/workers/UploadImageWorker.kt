/*
 * Uploads one advert photo inside a WorkManager job and passes the server's answer back through
 * output Data. The companion builds input Data from the photo path, keys and ids, and doWork turns
 * that into an upload request. On success, buildOutputData2 flattens the response into string
 * keys, which parseUploadResponse later rebuilds into a response object. Success and failure
 * output both carry the path under ImageUri, so getImageUri tells the observer which photo a
 * result belongs to.
 */
package com.belvibex.verticals.cars.post.viewmodel.workers

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.belvibex.verticals.base.data.net.requests.NewAdvertPhotoUploadRequest
import com.belvibex.verticals.base.data.net.responses.NewAdvertPhotoUploadResponse
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.base.logic.result.LoadResult
import com.belvibex.verticals.cars.mvvm.viewmodel.NetworkFacadeHolder

class UploadImageWorker(
        context: Context,
        workerParams: WorkerParameters
) :
        Worker(context, workerParams), NetworkFacadeHolder {
    override lateinit var carsNetworkFacade: CarsNetworkFacade
    private val imagePath: String? by lazy {
        inputData.getString("InputImageUri")
    }
    private val riakKey: String? by lazy {
        inputData.getString("RiakKey")
    }
    private val adId: String? by lazy {
        inputData.getString("Adid")
    }
    private val categoryId: String? by lazy {
        inputData.getString("CategoryId")
    }

    /**
     * Any exception, including one from an unassigned network facade, yields a failure holding
     * only the image path, and the error itself is not passed on.
     */
    override fun doWork(): Result {

        // The second request parameter keeps its default value
        val request = NewAdvertPhotoUploadRequest(imagePath, riakKey = riakKey, adId = adId, categoryId = categoryId)
        val result = LoadResult<NewAdvertPhotoUploadResponse>()
        return try {
            result.setData(carsNetworkFacade.uploadAdvertPhoto(request, null))
            Result.success(buildOutputData2(result, imagePath))
        } catch (e: Exception) {
            Result.failure(buildImageUriData(imagePath))
        }
    }

    companion object DataFactory {

        /**
         * Adid is written only when adId is non-null, while RiakKey is written even when null; the
         * worker reads null back in both absent cases.
         */
        fun buildInputData(imageUri: String, riakKey: String?, categoryId: String, adId: String?): Data {

            val builder: Data.Builder = Data.Builder()
            builder.putString("InputImageUri", imageUri)
            builder.putString("RiakKey", riakKey)
            adId?.let { builder.putString("Adid", adId) }
            builder.putString("CategoryId", categoryId)
            return builder.build()
        }

        /**
         * Reads the keys that buildOutputData2 writes. For failure Data, which holds only
         * ImageUri, every field of the rebuilt response comes back null, status and message
         * included.
         */
        fun parseUploadResponse(data: Data): LoadResult<NewAdvertPhotoUploadResponse> {
            val result = LoadResult<NewAdvertPhotoUploadResponse>()
            result.setData(
                    NewAdvertPhotoUploadResponse(
                            data.getString("RiakKey"),
                            data.getString("slot"),
                            data.getString("url"),
                            data.getString("thumbnailUrl"),
                            data.getString("biggestUrl")
                    )
            )
            result.getData()!!.status = data.getString("status")
            result.getData()!!.message = data.getString("statusErrorMessage")

            return result
        }
        fun buildImageUriData(imagePath: String?): Data {
            return Data.Builder()
                    .putString("ImageUri", imagePath)
                    .build()
        }

        /**
         * Each field is read through a safe call, so a result with no data writes null values
         * rather than throwing.
         */
        fun buildOutputData2(response: LoadResult<NewAdvertPhotoUploadResponse>, imagePath: String?): Data {

            val builder: Data.Builder = Data.Builder()
            builder.putString("ImageUri", imagePath)
            builder.putString("RiakKey", response.getData()?.riakKey)
            builder.putString("slot", response.getData()?.slot)
            builder.putString("thumbnailUrl", response.getData()?.thumbnailUrl)
            builder.putString("url", response.getData()?.url)
            builder.putString("biggestUrl", response.getData()?.biggestUrl)
            builder.putString("status", response.getData()?.status)
            builder.putString("statusErrorMessage", response.getData()?.message)
            return builder.build()
        }

        fun getImageUri(data: Data): String? {
            return data.getString("ImageUri")
        }
    }
}
