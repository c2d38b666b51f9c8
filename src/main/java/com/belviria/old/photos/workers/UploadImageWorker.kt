/*
 * Uploads one image by building a NewAdvertPhotoUploadRequest from input Data and sending it
 * through carsNetworkFacade in a single blocking call. When the response reports success, the
 * output Data carries the Riak key, slot, the three URLs, status, message and image uri. A
 * response without success is logged to the remote logger as "UploadImageWorkerInvalid" and an
 * exception as "UploadImageWorkerError". Both of those cases fail with only the image uri in the
 * output. Callers enqueue with buildInputData and read results with dataToTaskResponse and
 * getImagePath, because the keys are private. carsNetworkFacade is lateinit and must be set before
 * doWork.
 */
package com.belviria.old.photos.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.common.AppProvider
import com.belvibex.verticals.base.data.net.requests.NewAdvertPhotoUploadRequest
import com.belvibex.verticals.base.data.net.responses.NewAdvertPhotoUploadResponse
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.base.logic.tasks.TaskResponse
import com.belvibex.verticals.cars.mvvm.viewmodel.CarsWorker
import kotlin.Pair

class UploadImageWorker(context: Context, workerParams: WorkerParameters) :
        CoroutineWorker(context, workerParams), CarsWorker {
    override lateinit var carsNetworkFacade: CarsNetworkFacade
    companion object {
        private const val KEY_STATUS = "status"
        private const val KEY_STATUS_ERROR_MESSAGE = "statusErrorMessage"
        private const val KEY_INPUT_IMAGE_URI = "InputImageUri"
        private const val KEY_IMAGE_URI = "ImageUri"
        private const val KEY_RIAK_KEY = "RiakKey"
        private const val KEY_AD_ID = "Adid"
        private const val KEY_CATEGORY_ID = "CategoryId"
        private const val KEY_SLOT = "slot"
        private const val KEY_THUMBNAIL_URL = "thumbnailUrl"
        private const val KEY_URL = "url"
        private const val KEY_BIGGEST_URL = "biggestUrl"

        /**
         * The adId key is left out when adId is null, and the worker then reads it as null;
         * riakKey is written even when null.
         */
        fun buildInputData(imageUri: String, riakKey: String?, categoryId: String, adId: String?): Data {
            val builder = Data.Builder().apply {
                putString(KEY_INPUT_IMAGE_URI, imageUri)
                putString(KEY_RIAK_KEY, riakKey)
                if (adId != null) {
                    putString(KEY_AD_ID, adId)
                }
                putString(KEY_CATEGORY_ID, categoryId)
            }
            return builder.build()
        }

        /**
         * Failure output: it carries only the image uri, so a reader can tell which image failed
         * while every other field reads as null.
         */
        fun buildOutputData(imageUri: String?): Data = Data.Builder().putString(KEY_IMAGE_URI, imageUri).build()

        /**
         * Rebuilds a response from output Data. For failure output, every constructor argument and
         * the status and message come back null. The image uri is not read here; getImagePath
         * reads it.
         */
        fun dataToTaskResponse(data: Data): TaskResponse<NewAdvertPhotoUploadResponse> {
            val response = TaskResponse<NewAdvertPhotoUploadResponse>()
            response.data = NewAdvertPhotoUploadResponse(
                    data.getString(KEY_RIAK_KEY),
                    data.getString(KEY_SLOT),
                    data.getString(KEY_URL),
                    data.getString(KEY_THUMBNAIL_URL),
                    data.getString(KEY_BIGGEST_URL)
            ).apply {
                status = data.getString(KEY_STATUS)
                message = data.getString(KEY_STATUS_ERROR_MESSAGE)
            }
            return response
        }

        fun getImagePath(data: Data): String? {
            return data.getString(KEY_IMAGE_URI)
        }

        /**
         * Success output. doWork calls it only after isSuccess held, so response.data is non-null
         * there.
         */
        fun buildOutputData(response: TaskResponse<NewAdvertPhotoUploadResponse>, imageUri: String?): Data {
            val builder = Data.Builder().apply {
                putString(KEY_IMAGE_URI, imageUri)
                putString(KEY_RIAK_KEY, response.data?.riakKey)
                putString(KEY_SLOT, response.data?.slot)
                putString(KEY_THUMBNAIL_URL, response.data?.thumbnailUrl)
                putString(KEY_URL, response.data?.url)
                putString(KEY_BIGGEST_URL, response.data?.biggestUrl)
                putString(KEY_STATUS, response.data?.status)
                putString(KEY_STATUS_ERROR_MESSAGE, response.data?.message)
            }
            return builder.build()
        }
    }

    /**
     * Each value is read from inputData on first use, and a missing key gives null.
     */
    private val imagePath: String? by lazy { inputData.getString(KEY_INPUT_IMAGE_URI) }
    private val riakKey: String? by lazy { inputData.getString(KEY_RIAK_KEY) }
    private val adId: String? by lazy { inputData.getString(KEY_AD_ID) }
    private val categoryId: String? by lazy { inputData.getString(KEY_CATEGORY_ID) }

    /**
     * This is not a suspend call, so the upload runs synchronously on the thread running doWork;
     * the second argument is always null.
     */
    private fun execute(request: NewAdvertPhotoUploadRequest): NewAdvertPhotoUploadResponse {
        return carsNetworkFacade.uploadPhotoToNewAd(request, null)
    }

    /**
     * Gives false when the response, its data or the isSucceeded flag is missing.
     */
    private fun isSuccess(response: TaskResponse<NewAdvertPhotoUploadResponse>?): Boolean {
        return response?.data?.isSucceeded ?: false
    }

    /**
     * The exception message comes first, then four request pairs and four response pairs; a null
     * message is logged as an empty string.
     */
    private fun logError(e: Exception, request: NewAdvertPhotoUploadRequest, response: TaskResponse<NewAdvertPhotoUploadResponse>) {
        val errorPairs = mutableListOf("errorMessage" to (e.message ?: ""))
                .apply {
                    addAll(requestPairs(request))
                    addAll(responsePairs(response))
                }
        AppProvider.remoteLogger.log("UploadImageWorkerError", errorPairs)
    }

    /**
     * Logs the same request and response pairs as logError, without an exception, for a call that
     * returned but did not succeed.
     */
    private fun logEvent(request: NewAdvertPhotoUploadRequest, response: TaskResponse<NewAdvertPhotoUploadResponse>) {
        val errorPairs = mutableListOf<Pair<String, String>>()
                .apply {
                    addAll(requestPairs(request))
                    addAll(responsePairs(response))
                }
        AppProvider.remoteLogger.log("UploadImageWorkerInvalid", errorPairs)
    }

    /**
     * Each null becomes an empty string so every pair has a String value, as the logger's list
     * type needs.
     */
    private fun requestPairs(request: NewAdvertPhotoUploadRequest): List<Pair<String, String>> {
        return listOf(
                "requestAdId" to (request.adId ?: ""),
                "requestRiakKey" to (request.riakKey ?: ""),
                "requestCategoryId" to (request.categoryId ?: ""),
                "requestImagePath" to (request.imagePath ?: "")
        )
    }

    /**
     * When execute threw, response.data was never set, so in logError the status and message are
     * logged as empty strings.
     */
    private fun responsePairs(response: TaskResponse<NewAdvertPhotoUploadResponse>): List<Pair<String, String>> {
        return listOf(
                "responseErrorCode" to (response.errorCode.toString() ?: "0"),
                "responseErrorMessage" to (response.error?.message ?: ""),
                "responseStatus" to (response.data?.status ?: ""),
                "responseMessage" to (response.data?.message ?: "")
        )
    }

    override suspend fun doWork(): Result {
        // Input values that were missing are passed to the request as null.
        val request = NewAdvertPhotoUploadRequest(imagePath, riakKey = riakKey, adId = adId, categoryId = categoryId)
        val response = TaskResponse<NewAdvertPhotoUploadResponse>()
        try {
            response.data = execute(request)
            if (isSuccess(response)) {
                return Result.success(buildOutputData(response, imagePath))
            }
            // The call returned but did not report success; control falls through to the failure
            // return.
            logEvent(request, response)
        } catch (e: Exception) {
            logError(e, request, response)
        }

        // Both failure paths end here, so the status and message from the response are only in the
        // logs, not in the output.
        return Result.failure(buildOutputData(imagePath))
    }
}
