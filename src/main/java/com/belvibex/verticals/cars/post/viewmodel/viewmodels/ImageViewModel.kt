/*
 * Gives a screen one place to queue photo uploads and downloads through two use-case objects,
 * watch their progress as LiveData lists of WorkInfo, and cancel both kinds of work together.
 */
package com.belvibex.verticals.cars.post.viewmodel.viewmodels

import android.app.Application
import android.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.work.WorkInfo
import com.belvibex.verticals.cars.mvvm.viewmodel.MvvmViewModel
import com.belvibex.verticals.cars.post.viewmodel.usecases.DownloadUseCase
import com.belvibex.verticals.cars.post.viewmodel.usecases.UploadUseCase

class ImageViewModel(
    application: Application
) : MvvmViewModel(application) {

    private val uploadUseCase: UploadUseCase = UploadUseCase()
    private val downloadUseCase: DownloadUseCase = DownloadUseCase()

    fun enqueueUpload(photosPath: ArrayList<String>, riakKey: String?, categoryId: String, adId: String?) =
        uploadUseCase.startUpload(photosPath, riakKey, categoryId, adId)

    fun enqueueDownload(photosList: List<Pair<String, String>>) =
        downloadUseCase.startDownload(photosList)

    /**
     * Runs at ON_DESTROY only if this view model is registered as a lifecycle observer, and then
     * stops upload and download work alike.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancelWorkerTasks() {
        uploadUseCase.cancelWork()
        downloadUseCase.cancelWork()
    }

    /**
     * Built on first read and then reused, so every observer of this property shares one LiveData.
     */
    val uniqueWorkStatusUpload: LiveData<List<WorkInfo>?> by lazy {
        uploadUseCase.getUniqueWorkStatus()
    }

    val uniqueWorkStatusDownload: LiveData<List<WorkInfo>?> by lazy {
        downloadUseCase.getUniqueWorkStatus()
    }
}
