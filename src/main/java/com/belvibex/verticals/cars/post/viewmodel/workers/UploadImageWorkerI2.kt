/*
 * Runs a background upload of one advert photo and turns the outcome into WorkManager output data.
 * The image path, key, ad id and category id come from the input data and go into one request for
 * the network facade. On success the response fields are written as output. On any exception only
 * the image path is returned, with a failure result. The facade must be assigned before doWork
 * runs.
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

/**
 * Uploads a single advert photo and reports the upload result as output data.
 */
class UploadImageWorkerI2(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams), NetworkFacadeHolder {

    /**
     * Must be set before the worker runs; otherwise reading it throws, and the catch in doWork
     * turns that into a failure result.
     */
    override lateinit var carsNetworkFacade: CarsNetworkFacade

    /**
     * Read lazily from the input data, so each value is looked up at most once; a missing key
     * yields null.
     */
    private val imagePath: String? by lazy { inputData.getString("ImageUri") }
    private val riakKey: String?  by lazy { inputData.getString("RiakKey") }
    private val adId: String?  by lazy { inputData.getString("Adid") }
    private val categoryId: String?  by lazy { inputData.getString("CategoryId") }

    override fun doWork(): Result {
        // the second request argument keeps its default value
        val newAdvertPhotoUploadRequest = NewAdvertPhotoUploadRequest(imagePath, riakKey = riakKey, adId = adId, categoryId = categoryId)
        val result = LoadResult<NewAdvertPhotoUploadResponse>()
        return try {
            // The upload call runs synchronously on the worker thread; its response is wrapped in
            // a LoadResult so the output mapper can read it through data.
            result.setData(carsNetworkFacade.uploadPhotoToNewAd(newAdvertPhotoUploadRequest, null))
            Result.success(taskResponseToData(result, imagePath))
        } catch (ve: Exception) {
            // Any exception, including a network error, ends here; the output still carries the
            // image path so the caller can tell which photo failed.
            Result.failure(imageData(imagePath))
        }
    }

    companion object UploadImageWorkerCompanion {

        fun taskResponseToData(response: LoadResult<NewAdvertPhotoUploadResponse>, imagePath: String?) = Data.Builder().apply {
            // The input key is echoed back, so each output can be matched to the image that
            // produced it.
            putString("ImageUri", imagePath)
            // If the response data is null, each of these keys is stored with a null value.
            putString("RiakKey", response.data?.riakKey)
            putString("slot", response.data?.slot)
            putString("thumbnailUrl", response.data?.thumbnailUrl)
            putString("url", response.data?.url)
            putString("biggestUrl", response.data?.biggestUrl)
            putString("status", response.data?.status)
            putString("statusErrorMessage", response.data?.message)
        }.build()

        fun imageData(imagePath: String?): Data = Data.Builder().run {
            putString("ImageUri", imagePath)
            build()
        }
    }
}
