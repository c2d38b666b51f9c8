/*
 * Keeps the ordered list of photos for an ad being posted, plus a map from local path to the same
 * photo objects, and drives their upload and download. Photos come in through addPhotoToMap,
 * mergePhotos or downloadPhotosAndSetAsUploaded. startUploaderTask then sends the unsent ones
 * either through a GraphQL media-service flow or through the WorkManager-backed
 * UploadImageUseCase, depending on the category and a feature flag. Results come back through
 * postUploadActions and updatePhotoData for workers, or through handlerError and
 * handlerSuccessWithGraphQL for GraphQL statuses, and these update each photo's sent, uploading
 * and error flags. Photos whose rotation changed during a merge are re-uploaded, and each returned
 * URL is written back by handlerSuccessRotation.
 */
package com.belviria.old

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import com.common.AppProvider
import com.belvibex.infrastructure.Logger
import com.belvibex.infrastructure.image.BitmapUtils
import com.belvibex.infrastructure.media.MediaService
import com.belvibex.verticals.base.data.DownloadPhoto
import com.belvibex.verticals.base.data.NewAdvertPhoto
import com.belvibex.verticals.base.data.net.responses.NewAdvertPhotoUploadResponse
import com.belvibex.verticals.base.logic.tasks.TaskResponse
import com.belvibex.verticals.cars.mvvm.viewmodel.MvvmViewModel
import com.belviria.domain.flags.AbsPostingGraphQLFeatureFlags
import com.belviria.domain.flags.IsNewCompressionGraphQLFeatureFlag
import com.belviria.infrastructure.mapper.PostingImageViewModelMapper
import com.belviria.infrastructure.net.PostingMediaService
import com.belviria.old.photos.usecases.DownloadImageUseCase
import com.belviria.old.photos.usecases.UploadImageUseCase
import com.belviria.old.photos.workers.UploadImageWorker
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageViewModel @Inject constructor(application: Application,
                                         private val mediaService: MediaService,
                                         private val isGraphqlLoaderFeatureFlag: AbsPostingGraphQLFeatureFlags,
                                         private val postingMediaService: PostingMediaService,
                                         private val isNewCompressionGraphQLFeatureFlag: IsNewCompressionGraphQLFeatureFlag,) : MvvmViewModel(application) {

    var categoryId: String? = null
    /**
     * Filled by the first upload response through loadRiakKey, or set directly by
     * downloadPhotosAndSetAsUploaded.
     */
    var riakKey: String? = null
    var adId: String? = null
    /**
     * Positions in this list are what findIndex returns, what toBeReUpload uses as keys and what
     * replaceUrlForImageAt writes to.
     */
    var photos: ArrayList<NewAdvertPhoto> = ArrayList()

    /**
     * Holds the same objects as photos, so a flag changed through one is seen through the other.
     */
    var pathPhotoMap: HashMap<String, NewAdvertPhoto> = HashMap()
    private val uploadImageUseCase = UploadImageUseCase()
    private val downloadImageUseCase = DownloadImageUseCase()
    private val mapper : PostingImageViewModelMapper = PostingImageViewModelMapper()
    /**
     * Maps a list position to a photo whose rotation changed. mutableMapOf keeps insertion order,
     * which handlerSuccessRotation relies on when it takes the first key.
     */
    private val toBeReUpload = mutableMapOf<Int, NewAdvertPhoto>()

    /**
     * Lazy, so the use case's LiveData is fetched only when first observed.
     */
    val uniqueWorkStatusUpload: LiveData<List<WorkInfo>> by lazy {
        uploadImageUseCase.uniqueWorkStatusUpload
    }

    val uniqueWorkStatusDownload : LiveData<List<WorkInfo>> by lazy {
        downloadImageUseCase.uniqueWorkStatusDownload
    }

    /**
     * Filled with postValue from an IO coroutine, so if several statuses arrive close together the
     * observer may only see the latest.
     */
    val uploadStatusMediaService = MutableLiveData<MediaService.UploadStatus>()

    /**
     * An out-of-range index is ignored; for example, index 3 with three photos changes nothing.
     */
    private fun replaceUrlForImageAt(index: Int, url: String) {
        if (photos.size > index) {
            photos[index].serverPath = url
        }
    }

    fun shouldOnlyUpdateTheURL() : Boolean {
        return toBeReUpload.isNotEmpty()
    }

    /**
     * On Android 10 and later this uses the app's first external media directory, or an empty
     * string when the context or directories are null. Older versions use the shared external
     * storage root.
     */
    private fun defineBasePath(): String {
        val basePath: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            basePath = AppProvider.appContext?.externalMediaDirs?.first()?.path ?: ""
        } else {
            @Suppress("DEPRECATION")
            basePath = Environment.getExternalStorageDirectory().path
        }
        return basePath
    }

    // Falls back to the first position when no photo has the given local path
    private fun findIndex(id: String) : Int {
        // Trace: with local paths [a, b, c], id "b" gives 1 and id "z" ends at -1, so it returns
        // 0. An empty list also returns 0.
        var index = 0
        for (photo in photos) {
            if (photo.localPath == id) {
                index = photos.indexOf(photo)
                break
            } else {
                index = -1
            }
        }
        return if (index != -1 ) index else 0
    }

    private fun loadRiakKey(response: NewAdvertPhotoUploadResponse) {
        // Only the first key is kept, so later responses never overwrite it.
        if (riakKey == null) {
            riakKey = response.riakKey
        }
    }

    /**
     * Collects the paths of photos that are neither sent nor uploading, and clears their error
     * flag so they can be retried.
     */
    private fun loadUnUploadPhotos(): ArrayList<String> {
        val photosLocalPath = ArrayList<String>()
        for (photo in photos) {
            if (!photo.sent && !photo.isUploading) {
                photo.let {
                    photosLocalPath.add(it.localPath)
                    it.errorOccurred = false
                    it.sent = false
                }
            }
        }
        return photosLocalPath
    }

    fun startUploaderTask() {
        val unUploadPhotos = loadUnUploadPhotos()
        // GraphQL is used only when the flag is on and something is unsent. Otherwise the worker
        // use case runs, even with an empty list, as long as categoryId is set.
        if (isGraphQlFlowEnable() && unUploadPhotos.isNotEmpty()) {
            startUploadingWithGraphQL(unUploadPhotos)
        } else {
            categoryId?.let { uploadImageUseCase.execute(unUploadPhotos, riakKey, it, adId) }
        }
    }

    /**
     * The parameter shadows the field of the same name. When GraphQL is off, nothing is
     * re-uploaded here.
     */
    private fun refreshPhotosFromRotation(toBeReUpload: MutableMap<Int, NewAdvertPhoto>) {
        if (!isGraphQlFlowEnable()) {
            return
        }
        viewModelScope.launch {
            val photosToUpload = mutableListOf<Uri>()
            val context = AppProvider.appContext
            // Photos are rotated one after another. A photo that fails is logged and left out, and
            // uploadFromUri is still called, even with an empty list.
            toBeReUpload.forEach { photoToReload ->
                try {
                    val bitmap : Bitmap = rotateImage(photoToReload.value)
                    val uri = BitmapUtils.getUriFromBitmap(context, bitmap)
                    uri?.let {
                        photosToUpload.add(it)
                    }
                } catch (error: Exception) {
                    logRotateImageError(error, photoToReload)
                }
            }
            mediaService.uploadFromUri(this, photosToUpload)
        }
    }

    /**
     * Logs the local path and rotation name so a failed rotation can be traced to its photo.
     */
    private fun logRotateImageError(error: Exception, photoToReload: Map.Entry<Int, NewAdvertPhoto>) {
        Logger.logException(
            error,
            mapOf(
                "domain" to "posting-image-upload",
                "message" to "could not rotate image",
                "imageUrl" to photoToReload.value.localPath,
                "imageRotate" to photoToReload.value.rotate.name
            )
        )
    }

    /**
     * Decodes on Dispatchers.Default. The pair's first value is used as the sample size and its
     * second as the desired width, truncated to Int.
     */
    private suspend fun rotateImage(photoToReload: NewAdvertPhoto): Bitmap {
        return withContext(Dispatchers.Default) {
            val bitmapSize = BitmapUtils.getBitmapSize(photoToReload.localPath)
            val inSampleSize = bitmapSize.first
            val desiredWidth = bitmapSize.second
            val bitmap = BitmapUtils.loadRotatedBitmapFromPathWithOrientationConstraint(
                photoToReload.localPath,
                inSampleSize,
                desiredWidth.toInt(),
                photoToReload.rotate)
            bitmap
        }
    }

    private fun savePhoto(photo: NewAdvertPhoto) {
        // Matches by serverPath; if no photo matches, the list is left unchanged.
        val index = photos.indexOfFirst { it.serverPath == photo.serverPath}
        if (index != -1) {
            photos[index] = photo
        }
    }

    private fun startUploadingWithGraphQL(unUploadPhotos: ArrayList<String>) {
        // Collected on IO. The compression flag chooses which service builds the upload flow, and
        // the local photos value shadows the field.
        viewModelScope.launch (Dispatchers.IO) {
            val photos = mapper.map(unUploadPhotos)
            if (!isNewCompressionGraphQLFeatureFlag.isOn()) {
                mediaService.uploadFlowPosting(photos)
            } else {
                postingMediaService.uploadFlowPosting(photos)
            }.collect {
                it is MediaService.UploadStatus.Error
                uploadStatusMediaService.postValue(it)
            }
        }
    }


    /**
     * A path already in the map is ignored, so the first index given for a path is the one kept.
     */
    fun addPhotoToMap(path: String, index: Int) {
        if (!pathPhotoMap.containsKey(path)) {
            val photo = NewAdvertPhoto(path)
            photos.add(photo)
            photo.localPosition = index
            pathPhotoMap[path] = photo
        }
    }

    /**
     * Keeps only incoming photos whose path is already known, in the incoming order. It reuses the
     * existing objects and copies only their rotation fields. Trace: known {a, b, c} and incoming
     * [c, x, a] with c rotated gives photos [c, a] and toBeReUpload[0] = incoming c. A null
     * argument does nothing.
     */
    fun mergePhotos(photosFrom: ArrayList<NewAdvertPhoto>?) {
        photosFrom?.let { photosNew ->
            val ads = ArrayList<NewAdvertPhoto>()
            val map = HashMap<String, NewAdvertPhoto>()
            for (i in 0 until photosNew.size) {
                val photoNew = photosNew[i]
                val key = photoNew.localPath
                val containsPath = pathPhotoMap.containsKey(photoNew.localPath)
                if (!containsPath) {
                    continue
                } else {
                    val photoReplace: NewAdvertPhoto? = pathPhotoMap[key]
                    if (photoReplace != null) {
                        if (photoReplace.rotate != photoNew.rotate) {
                            // Keyed by the photo's position in the merged list, which is its
                            // later index in photos.
                            toBeReUpload[ads.size] = photoNew
                        }
                        photoReplace.rotate = photoNew.rotate
                        photoReplace.rotateToSent = photoNew.rotateToSent
                        ads.add(photoReplace)
                        map[key] = photoReplace
                    }
                }
            }
            // Known photos missing from the incoming list drop out of both the list and the map.
            pathPhotoMap = map
            photos = ads
            // Entries left from earlier merges are still in toBeReUpload and are passed again with
            // the new ones.
            refreshPhotosFromRotation(toBeReUpload)
        }
    }


    /**
     * Runs when the observed lifecycle is destroyed and cancels the work of both use cases.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancelWorkerTasks(){
        uploadImageUseCase.cancelWork()
        downloadImageUseCase.cancelWork()
    }

    /**
     * A photo is marked sent only when the response has a slot. The riak key is loaded even if no
     * photo has this path, and the photo is returned even when it was left unchanged.
     */
    fun updatePhotoData(path: String?, response: NewAdvertPhotoUploadResponse): NewAdvertPhoto? {
        val photo = pathPhotoMap[path]
        if (photo != null) {
            if (response.slot != null) {
                photo.riakId = response.riakKey
                photo.serverSlot = response.slot!!.toInt()
                photo.sent = true
                photo.errorOccurred = false
                photo.isUploading = false
                photo.imageId = response.imageId?: ""
                savePhoto(photo)
            }
        }

        loadRiakKey(response)

        return photo
    }

    /**
     * Replaces all state with the ad's existing photos, which are marked sent so
     * loadUnUploadPhotos skips them. For example, the third photo gets the local path
     * "<base>/olx/temp2.jpg". The returned (remote, local) pairs are meant for
     * startDownloaderTask.
     */
    fun downloadPhotosAndSetAsUploaded(riakKey: String, adId: String, photosFromDetails: List<DownloadPhoto>): ArrayList<Pair<String, String>> {
        this.riakKey = riakKey
        this.adId = adId
        val downloadList = ArrayList<Pair<String, String>>()
        photos.clear()
        pathPhotoMap.clear()
        for (i in 0 until photosFromDetails.count()) {
            val photoDetails = photosFromDetails[i]
            val remoteURL = photoDetails.url
            val basePath = defineBasePath()
            val localPathURL = "$basePath/olx/temp$i.jpg"

            val photo = NewAdvertPhoto(localPathURL)
            photo.isUploading = false
            photo.sent = true
            photo.serverPath = remoteURL
            photo.serverSlot = photoDetails.slot.toInt()
            photo.localPosition = i
            photo.riakId = riakKey
            photo.adId = adId
            photo.categoryId = categoryId
            photo.errorOccurred = false
            photo.imageId = photoDetails.imageId
            photos.add(photo)
            pathPhotoMap[localPathURL] = photo
            downloadList.add(Pair(remoteURL, localPathURL))
        }
        return downloadList
    }

    /**
     * Builds pairs for every photo that has a serverPath, whether or not it is sent, in the order
     * of the photos list.
     */
    fun retryDownloadingPhotos(): ArrayList<Pair<String, String>> {
        val downloadList = ArrayList<Pair<String, String>>()
        for (photo in photos) {
            if (photo.serverPath != null) {
                val pair = photo.serverPath?.let { Pair(it, photo.localPath) }
                pair?.let { downloadList.add(it) }
            }
        }
        return downloadList
    }

    fun startDownloaderTask(photosList: List<Pair<String, String>>) {
        downloadImageUseCase.execute(photosList)
    }

    /**
     * Entries whose output has no image path are skipped. The order follows workStatuses.
     */
    fun getPhotoPathFromAllData(workStatuses: MutableList<WorkInfo>) : ArrayList<String> {
        val data = ArrayList<String>()
        for (workStatus in workStatuses) {
            val outputData = workStatus.outputData
            val photoPath = UploadImageWorker.getImagePath(outputData)
            photoPath?.let { data.add(photoPath)  }
        }
        return data
    }

    fun postUploadActionsError(photoPath: String?) {
        // A null or unknown path changes nothing.
        val photo = pathPhotoMap[photoPath]
        if (photo != null) {
            photo.errorOccurred = true
            photo.isUploading = false
        }
    }

    /**
     * isSucceeded is false when data is null. serverPath is overwritten with biggestUrl, possibly
     * null, before success is checked.
     */
    fun postUploadActions(response: TaskResponse<NewAdvertPhotoUploadResponse>, photoPath: String?): NewAdvertPhotoUploadResponse? {
        val isSucceeded = response.data?.isSucceeded ?: false
        val photo = pathPhotoMap[photoPath]
        if (photo != null) {
            photo.isUploading = false
            photo.serverPath = response.data?.biggestUrl
        }
        return if (isSucceeded) response.data else {
            // On failure the photo is removed from both the map and the list, and null is
            // returned.
            pathPhotoMap.remove(photoPath)?.let {
                photos.remove(it)
            }
            null
        }
    }

    fun cutPhotosToSize(size: Int) {
        val photosSize = photos.size
        // Removes from the end down to the target size. With five photos and size 3, it removes
        // index 4 and then index 3. A size at or above the count removes nothing.
        for (i in photosSize downTo size + 1) {
            val removeAt = photos.removeAt(i-1)
            pathPhotoMap.remove(removeAt.localPath)
        }
    }

    /**
     * An unknown path gives null, and removing null from the list changes nothing.
     */
    fun removePhoto(path: String) {
        val removeAt = pathPhotoMap.remove(path)
        photos.remove(removeAt)
    }

    /**
     * Re-adds every photo under its local path without removing stale keys. Any photo not yet sent
     * is flagged as an error.
     */
    fun updatePathPhotos() {
        for (photo in photos) {
            if (!photo.sent) {
                photo.errorOccurred = true
                photo.isUploading = false
            }
            pathPhotoMap[photo.localPath] = photo
        }
    }

    /**
     * Only the uploading flags are cleared; the sent and error flags stay as they were.
     */
    fun stopUploadingData() {
        cancelWorkerTasks()
        for (photo in photos) {
            if (photo.isUploading) {
                photo.isUploading = false
            }
        }
    }

    fun isGraphQlFlowEnable(): Boolean {
        // A null or non-numeric category id is passed to the flag as 0.
        val categoryId = categoryId?.toIntOrNull() ?: 0
        return isGraphqlLoaderFeatureFlag.shouldLoadUsingGraphQL(categoryId)
    }

    fun reorderPhotoToFirstPosition(fromPosition: Int) {
        // This swaps rather than moves: [a, b, c] with fromPosition 2 becomes [c, b, a].
        // pathPhotoMap is not affected.
        java.util.Collections.swap(photos, 0, fromPosition)
    }

    fun photosLocalPath(): List<String> = photos.map { it.localPath }

    /**
     * The index comes from findIndex, so an unknown id is reported at position 0. The photo is
     * also marked as failed.
     */
    fun handlerError(it: MediaService.UploadStatus.Error): TaskResponse<NewAdvertPhotoUploadResponse> {
        val id = it.id
        val index = findIndex(it.id)
        val uploadResponseError = mapper.mapNewAdvertPhotoError(it, index)
        postUploadActionsError(id)
        return mapper.mapNewAdvertPhotoUploadResponse(mapper.mapNewAdvertPhotoUploadResponseError(uploadResponseError))
    }

    /**
     * Unlike handlerError, this only builds the response and does not change the photo's flags.
     */
    fun handlerSuccessWithGraphQL(it: MediaService.UploadStatus.Success) : TaskResponse<NewAdvertPhotoUploadResponse> {
        val index = findIndex(it.id)
        val uploadResponse = mapper.mapNewAdvertPhotoSuccess(it, index)
        val response = mapper.mapNewAdvertPhotoUploadResponseSuccess(uploadResponse)
        return mapper.mapNewAdvertPhotoUploadResponse(response)
    }

    fun handlerSuccessRotation(it: MediaService.UploadStatus.Success) {
        // Each success fills the earliest-inserted pending position and then drops it. When
        // nothing is pending, the call does nothing.
        if (toBeReUpload.isNotEmpty()) {
            val firstKey = toBeReUpload.keys.first()
            replaceUrlForImageAt(firstKey, it.url)
            toBeReUpload.remove(firstKey)
        }
    }
}
