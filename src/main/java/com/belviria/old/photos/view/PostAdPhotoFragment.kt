package com.belviria.old.photos.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belvibex.verticals.base.data.DownloadPhoto
import com.belvibex.verticals.base.data.NewAdvertPhoto
import com.belvibex.verticals.cars.databinding.FragmentPostAdPhotoBinding

/**
 * The photo strip of the posting form. In edit mode it holds the ad's photo set (riak key, ad,
 * category) and the photos already on the server; downloading them needs ImageViewModel's media
 * service, which is not in the build yet.
 */
class PostAdPhotoFragment : Fragment() {

    var riakKey: String? = null
        private set
    var adId: String? = null
        private set
    var catId: Int = 0
        private set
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPostAdPhotoBinding.inflate(inflater, container, false).root

    /** An ad without a photo set yet: new photos start one under this ad. */
    fun setPhotosForEditMode(adId: String?, catId: Int) {
        this.adId = adId
        this.catId = catId
    }

    fun setPhotosForEditMode(riakKey: String, adId: String?, catId: Int, photos: List<DownloadPhoto>?) {
        setPhotosForEditMode(adId, catId)
        this.riakKey = riakKey
        this.downloadPhotos = photos.orEmpty()
        this.photos.clear()
        downloadPhotos.forEach {
            this.photos.add(NewAdvertPhoto(it.url, serverPath = it.url, serverSlot = it.slot.toInt(), riakId = riakKey,
                adId = adId, categoryId = catId.toString(), sent = true, imageId = it.imageId))
        }
    }
}
