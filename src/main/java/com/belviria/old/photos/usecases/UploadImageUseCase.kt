/*
 * Uploads photos one at a time through WorkManager. execute builds one request per path, each
 * carrying the same riakKey, categoryId and adId, requiring a connected network and tagged with
 * this instance's tag. startWorkExecution links the requests into one chain, so each starts only
 * after the one before it succeeds. uniqueWorkStatusUpload and cancelWork reach every request
 * through that shared tag. No unique work name is used, so a second execute call enqueues a
 * separate chain under the same tag instead of replacing the first.
 */
package com.belviria.old.photos.usecases

import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.belvibex.verticals.cars.mvvm.viewmodel.CarsUseCase
import com.belviria.old.photos.workers.UploadImageWorker

class UploadImageUseCase : CarsUseCase {

    private val workManager: WorkManager by lazy {
        WorkManager.getInstance()
    }

    /**
     * The timestamp is taken on first access and then kept, so every request of this instance
     * carries the same tag.
     */
    private val tag: String by lazy {
        "UploadImageWorker_${System.currentTimeMillis()}"
    }

    /**
     * Not cached: each read calls getWorkInfosByTagLiveData again, so an observer should hold on
     * to the value it got.
     */
    val uniqueWorkStatusUpload: LiveData<List<WorkInfo>>
        get() = workManager.getWorkInfosByTagLiveData(tag)

    private fun createUploadWorkManager(
        imagePath: String,
        riakKey: String?,
        categoryId: String,
        adId: String?,
    ) = OneTimeWorkRequest
        .Builder(UploadImageWorker::class.java)
        .setConstraints(constraints)
        .setInputData(
            UploadImageWorker.buildInputData(
                imagePath,
                riakKey = riakKey,
                categoryId = categoryId,
                adId = adId
            )
        )
        .addTag(tag)
        .build()

    private val constraints: Constraints
        get() = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    /**
     * Prepare Workers list for passing to beginWith()
     * All workers are built with the same tag, so they can be observed and cancelled together
     * Each worker sends "riakKey", "categoryId" & "adId" to UploadImageWorker
     * @param photosPath : ArrayList<String> - paths of the photos to upload
     * */
    private fun getUploadWorkRequests(
        photosPath: ArrayList<String>,
        riakKey: String?,
        categoryId: String,
        adId: String?
    ): ArrayList<OneTimeWorkRequest> {

        val workRequests = ArrayList<OneTimeWorkRequest>()

        // Paths keep their list order, and that order becomes the upload order once the chain is
        // built.
        photosPath.forEach { imagePath ->

            // create a worker per each photo
            workRequests.add(
                createUploadWorkManager(
                    imagePath,
                    riakKey,
                    categoryId,
                    adId
                )
            )
        }
        return workRequests
    }

    /**
     * Start Worker execution, chaining the workers one after another
     * @param workRequests : ArrayList<OneTimeWorkRequest> - Workers list
     * */
    private fun startWorkExecution(workRequests: ArrayList<OneTimeWorkRequest>) {
        // Without this guard, first() would throw NoSuchElementException on an empty list.
        if (workRequests.isEmpty()) return
        // Index 0 already starts the chain, so the loop below skips it. For [A, B, C] the result
        // is beginWith(A).then(B).then(C).
        var workContinuation = workManager.beginWith(workRequests.first())
        workRequests.forEachIndexed { index, oneTimeWorkRequest ->
            if (index > 0) workContinuation = workContinuation.then(oneTimeWorkRequest)
        }
        // Only the tail of the continuation is enqueued, which enqueues the whole chain. If one
        // request fails or is cancelled, the requests after it do not run.
        workContinuation.enqueue()
    }

    fun cancelWork() {
        // Cancels every request with this tag, queued or running, across all chains this instance
        // started.
        workManager.cancelAllWorkByTag(tag)
    }

    fun execute(
        photosPath: ArrayList<String>,
        riakKey: String?,
        categoryId: String,
        adId: String?
    ) {
        // An empty list returns without touching WorkManager.
        if (photosPath.isNotEmpty()) {
            startWorkExecution(
                getUploadWorkRequests(
                    photosPath,
                    riakKey,
                    categoryId,
                    adId
                )
            )
        }
    }
}
