package com.belviria.old.photos.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkInfo
import com.belvibex.infrastructure.media.MediaService
import com.belvibex.verticals.base.activities.PhotoChooseActivity
import com.belvibex.verticals.base.data.DownloadPhoto
import com.belvibex.verticals.base.data.NewAdvertPhoto
import com.belvibex.verticals.base.fragments.postad.dialogs.DeleteErrorDialogFragment
import com.belvibex.verticals.base.fragments.postad.dialogs.DeletePhotoDialogFragmentStyled
import com.belvibex.verticals.base.fragments.postad.dialogs.PhotoDetailsDialogFragment
import com.belvibex.verticals.base.fragments.postad.dialogs.PhotoDetailsDialogFragment.PhotoAction
import com.belvibex.verticals.cars.databinding.FragmentPostAdPhotoBinding
import com.belviria.old.ImageViewModel
import com.belviria.old.photos.workers.UploadImageWorker
import dagger.android.support.AndroidSupportInjection
import java.util.UUID
import javax.inject.Inject

/**
 * The photo strip of the posting form. Its add button picks a photo (PhotoChooseActivity); ImageViewModel uploads
 * each picked photo into the ad's photo set (riak key), and each tile shows its state: queued, sending, its number
 * once uploaded, or failed (a tap on a failed tile sends the photos not yet sent again). In edit mode it holds the
 * ad's photo set (riak key, ad, category) and the photos already on the server, downloaded to show in the strip.
 */
class PostAdPhotoFragment : Fragment(), PhotoDetailsDialogFragment.IPhotoListDialogListener,
    DeletePhotoDialogFragmentStyled.PhotoDialogFragmentListener {

    @Inject lateinit var factory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, factory)[ImageViewModel::class.java] }

    var riakKey: String? = null
        private set
    var adId: String? = null
        private set
    /** The ad's category: the photos are uploaded under it. */
    var catId: Int = 0
    var downloadPhotos: List<DownloadPhoto> = emptyList()
        private set

    /** The strip's photos in order; in edit mode the ad's photos, already on the server. */
    val photos: ArrayList<NewAdvertPhoto> = ArrayList()

    /**
     * The server slots of the strip's photos, comma separated: sending the ad drops the other
     * photos of its photo set from the server.
     */
    val slot: String
        get() = photos.joinToString(",") { it.serverSlot.toString() }

    private val tiles = HashMap<String, PhotoViewHolder>()
    private val shownPaths = HashSet<String>()
    private val handledWork = HashSet<UUID>()
    private var binding: FragmentPostAdPhotoBinding? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPostAdPhotoBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(viewModel)
        view.findViewById<View>(pl.otomoto.R.id.add_photo).setOnClickListener {
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(requireContext(), PhotoChooseActivity::class.java), PhotoChooseActivity.PHOTO_CHOOSE_REQUEST_CODE)
        }
        viewModel.uniqueWorkStatusUpload.observe(viewLifecycleOwner) { works ->
            works.filter { it.state.isFinished && handledWork.add(it.id) }.forEach(::onUploadFinished)
        }
        // With the GraphQL upload (the category's flag) each photo's status comes from the upload service instead.
        viewModel.uploadStatusMediaService.observe(viewLifecycleOwner) { status ->
            when (status) {
                is MediaService.UploadStatus.Success -> viewModel.postUploadActions(viewModel.handlerSuccessWithGraphQL(status), status.id)
                    ?.let { viewModel.updatePhotoData(status.id, it) }
                is MediaService.UploadStatus.Error -> viewModel.handlerError(status)
                else -> return@observe
            }
            if (viewModel.photos.any { !it.sent && !it.isUploading && !it.errorOccurred }) uploadPending()
            photos.forEach(::showState)
        }
        // In edit mode the ad's photos show once all of them are downloaded to their local paths; a failed download
        // offers to download them again.
        viewModel.uniqueWorkStatusDownload.observe(viewLifecycleOwner) { works ->
            if (works.isEmpty() || !works.all { it.state.isFinished }) return@observe
            binding?.downloadProgress?.visibility = View.GONE
            if (works.all { it.state == WorkInfo.State.SUCCEEDED }) photos.forEach { tileOf(it); showState(it) }
            else binding?.downloadRefresh?.visibility = View.VISIBLE
        }
        binding?.downloadRefresh?.setOnClickListener { download(viewModel.retryDownloadingPhotos()) }
        photos.filter { it.localPath in shownPaths }.forEach { tileOf(it); showState(it) }
        shownPaths.clear()
    }

    override fun onDestroyView() {
        shownPaths.addAll(tiles.keys)
        tiles.clear()
        binding = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        val path = data?.getStringExtra(PhotoChooseActivity.RESULT_IMAGE_PATH)
        if (requestCode == PhotoChooseActivity.PHOTO_CHOOSE_REQUEST_CODE && resultCode == Activity.RESULT_OK && path != null) addPhoto(path)
    }

    private fun addPhoto(path: String) {
        viewModel.categoryId = catId.toString()
        viewModel.adId = adId
        if (viewModel.riakKey == null) viewModel.riakKey = riakKey
        viewModel.addPhotoToMap(path, photos.size)
        val photo = viewModel.pathPhotoMap[path] ?: return
        if (photos.none { it === photo }) photos.add(photo)
        tileOf(photo) ?: return
        uploadPending()
    }

    /** The photo's tile in the strip, added the first time. */
    private fun tileOf(photo: NewAdvertPhoto): PhotoViewHolder? {
        val container = binding?.photosContainer ?: return null
        return tiles.getOrPut(photo.localPath) {
            PhotoViewHolder(requireContext(), container).also {
                container.addView(it.container)
                it.loadPhotoImage(photo.localPath, photo.rotate)
            }
        }
    }

    /**
     * Sends the photos not sent yet (a failed one again). Until the first upload gives the ad its photo set (riak key),
     * the photos picked meanwhile wait in the queue, so they join that set once it is known.
     */
    private fun uploadPending() {
        if (viewModel.riakKey == null && viewModel.photos.any { it.isUploading }) return photos.forEach(::showState)
        val pending = viewModel.photos.filter { !it.sent && !it.isUploading }
        viewModel.startUploaderTask()
        pending.forEach { it.isUploading = true; showState(it) }
    }

    private fun onUploadFinished(work: WorkInfo) {
        val path = UploadImageWorker.getImagePath(work.outputData)
        if (work.state == WorkInfo.State.SUCCEEDED && path != null) {
            viewModel.postUploadActions(UploadImageWorker.dataToTaskResponse(work.outputData), path)?.let { viewModel.updatePhotoData(path, it) }
            riakKey = viewModel.riakKey
            if (viewModel.photos.any { !it.sent && !it.isUploading && !it.errorOccurred }) uploadPending()
        } else {
            // A failed upload ends its chain: every photo not sent by now is failed.
            viewModel.updatePathPhotos()
        }
        photos.forEach(::showState)
    }

    private fun showState(photo: NewAdvertPhoto) {
        val tile = tiles[photo.localPath] ?: return
        val index = photos.indexOfFirst { it === photo }
        when {
            photo.sent -> tile.setPhotoUploadedSuccessfully(index)
            photo.errorOccurred -> {
                tile.setPhotoUploadedWithError(index)
                tile.progressText.visibility = View.INVISIBLE // the holder's failed state leaves "Sending…" showing
                tile.container.setOnClickListener { uploadPending() }
            }
            photo.isUploading -> tile.setPhotoStartUploading()
            else -> tile.setPhotoWaitInQueueForUpload()
        }
        // A tile at rest (sent or failed) offers the photo's actions on a long press.
        if (photo.sent || photo.errorOccurred) tile.container.setOnLongClickListener {
            PhotoDetailsDialogFragment.newInstance(photos.indexOfFirst { it === photo }).show(childFragmentManager, PHOTO_ACTIONS_TAG)
            true
        }
    }

    override fun onPhotoActionSelected(action: String, photoAction: PhotoAction, index: Int) {
        when (photoAction) {
            // A sent photo on a photo set (its riak id) is removed on the server first; one on none (failed, or sent to the media service) just leaves the strip.
            PhotoAction.Delete -> photos[index].let { photo ->
                if (photo.sent && photo.riakId != null) DeletePhotoDialogFragmentStyled.newInstance(photo).show(childFragmentManager, DELETE_PHOTO_TAG)
                else onPhotoDeletedSuccessfully(photo.localPath)
            }
            PhotoAction.Rotate -> rotate(index)
            // The photo swaps places with the first (ImageViewModel's order); the strip's tiles and numbers follow.
            PhotoAction.SetAsMain -> {
                viewModel.reorderPhotoToFirstPosition(index)
                java.util.Collections.swap(photos, 0, index)
                binding?.photosContainer?.let { row -> photos.mapNotNull { tiles[it.localPath]?.container }.forEach { row.removeView(it); row.addView(it) } }
                photos.forEach(::showState)
            }
            PhotoAction.None -> Unit
        }
    }

    /** The photo leaves the strip, the tiles after it renumbered. */
    override fun onPhotoDeletedSuccessfully(path: String) {
        viewModel.removePhoto(path)
        photos.removeAll { it.localPath == path }
        tiles.remove(path)?.let { binding?.photosContainer?.removeView(it.container) }
        photos.forEach(::showState)
    }

    override fun onPhotoDeletingError(path: String) {
        DeleteErrorDialogFragment.newInstance().show(childFragmentManager, DELETE_ERROR_TAG)
    }

    /**
     * Turns the photo 90° clockwise: the strip's list goes back to the view model with the photo's new rotation (and, off
     * the GraphQL flow or for a photo on a photo set, the turn the ad sends for its slot), and its tile shows it turned.
     */
    private fun rotate(index: Int) {
        val turned = ArrayList(photos.map(::NewAdvertPhoto))
        val photo = turned.getOrNull(index) ?: return
        photo.rotate = photo.rotate.rotateRightBy90Degrees()
        if (!viewModel.isGraphQlFlowEnable() || photo.riakId != null) photo.rotateToSent = photo.rotateToSent.rotateRightBy90Degrees()
        viewModel.mergePhotos(turned)
        tiles[photo.localPath]?.loadPhotoImage(photo.localPath, photo.rotate)
    }

    /** The photos as the ad sent them: a turn the server took is no longer to be sent. */
    fun synchronizePhotoRotation(sent: List<NewAdvertPhoto>) = viewModel.mergePhotos(ArrayList(sent))

    /** An ad without a photo set yet: new photos start one under this ad. */
    fun setPhotosForEditMode(adId: String?, catId: Int) {
        this.adId = adId
        this.catId = catId
    }

    fun setPhotosForEditMode(riakKey: String, adId: String?, catId: Int, photos: List<DownloadPhoto>?) {
        setPhotosForEditMode(adId, catId)
        this.riakKey = riakKey
        this.downloadPhotos = photos.orEmpty()
        viewModel.categoryId = catId.toString()
        val downloads = viewModel.downloadPhotosAndSetAsUploaded(riakKey, adId.orEmpty(), downloadPhotos)
        this.photos.clear()
        this.photos.addAll(viewModel.photos)
        download(downloads)
    }

    /** Downloads the ad's photos (remote URL, local path) while the progress shows. */
    private fun download(downloads: List<Pair<String, String>>) {
        binding?.downloadRefresh?.visibility = View.GONE
        binding?.downloadProgress?.visibility = View.VISIBLE
        viewModel.startDownloaderTask(downloads)
    }

    companion object {
        private const val PHOTO_ACTIONS_TAG = "photo_actions"
        private const val DELETE_PHOTO_TAG = "delete_photo"
        private const val DELETE_ERROR_TAG = "delete_photo_error"
    }
}
