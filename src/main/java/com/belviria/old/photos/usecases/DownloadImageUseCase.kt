/*
 * Downloads photos in the background through WorkManager. execute turns each string pair into a
 * one-time request that needs a connected network, marks the last one as the final image, and
 * enqueues the whole list as unique work named by uniqueWorkId. uniqueWorkStatusDownload observes
 * that name and cancelWork cancels it. The name is fixed on its first read, so every call on one
 * instance targets the same unique work.
 */
package com.belviria.old.photos.usecases

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.belvibex.verticals.cars.mvvm.viewmodel.CarsUseCase
import com.belviria.old.photos.workers.DownloadImageWorker

class DownloadImageUseCase : CarsUseCase {

    private val workManager: WorkManager by lazy {
        WorkManager.getInstance()
    }

    /**
     * The timestamp is taken on first access and then kept for the life of the instance, so
     * status, start and cancel all use one name.
     */
    private val uniqueWorkId: String by lazy {
        "DownloadImageWorker${System.currentTimeMillis()}"
    }

    /**
     * Lazy, so observers of one instance share a single LiveData for the unique work name.
     */
    val uniqueWorkStatusDownload: LiveData<List<WorkInfo>> by lazy {
        workManager.getWorkInfosForUniqueWorkLiveData(uniqueWorkId)
    }

    private fun createDownloadWorkManager(photo: Pair<String, String>, isFinalImage: Boolean) = OneTimeWorkRequest
        .Builder(DownloadImageWorker::class.java)
        .setConstraints(constraints)
        .setInputData(
            DownloadImageWorker.createWorkerInputData(
                photo,
                isFinalImage = isFinalImage
            )
        )
        .build()

    /**
     * A getter, so a fresh Constraints object is built for each request.
     */
    private val constraints: Constraints
        get() = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    private fun getDownloadWorkRequests(photosList: List<Pair<String, String>>): ArrayList<OneTimeWorkRequest> {
        val workRequests = ArrayList<OneTimeWorkRequest>()

        // Only the last index gets isFinalImage true. For three photos, indexes 0 and 1 get false
        // and index 2 gets true.
        photosList.forEachIndexed { index, imagePath ->
            workRequests.add(
                createDownloadWorkManager(
                    imagePath,
                    index == photosList.size - 1
                )
            )
        }
        return workRequests
    }

    /**
     * Start Worker execution
     * @param workRequests : List<OneTimeWorkRequest> - Workers list
     * */
    private fun startWorkExecution(
        workRequests: List<OneTimeWorkRequest>,
        workName: String,
    ) {
        // Requests passed together as one list have no order among them. REPLACE cancels any
        // unfinished work already enqueued under this name before the new list starts.
        workManager.beginUniqueWork(workName, ExistingWorkPolicy.REPLACE, workRequests).enqueue()
    }

    fun cancelWork() {
        workManager.cancelUniqueWork(uniqueWorkId)
    }

    /**
     * Enqueues one download request per photo; the last one is marked as the final image.
     */
    fun execute(photosList: List<Pair<String, String>>) {
        // An empty list enqueues nothing, and any earlier work under the name is left running.
        if (photosList.isNotEmpty()) {
            startWorkExecution(getDownloadWorkRequests(photosList), uniqueWorkId)
        }
    }
}
