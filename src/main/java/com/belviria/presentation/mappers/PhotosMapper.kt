/*
 * Turns an ad's photo data into a PhotosUIDto. When a riakKey is present, each photo in the set
 * becomes a DownloadPhoto with a slot, a large-size URL and an image id. With no key but a
 * non-blank ad id, the result carries no photos. Otherwise the result is null.
 */
package com.belviria.presentation.mappers

import com.belvibex.infrastructure.Logger
import com.belvibex.verticals.base.data.DownloadPhoto
import com.belvibex.verticals.base.data.NewAdvertPhoto
import com.belvibex.verticals.base.data.PhotoSize
import com.belviria.domain.entities.Ad
import com.belviria.domain.entities.PhotoData

class PhotosMapper {

    fun map(ad: Ad): PhotosUIDto? {
        return if (!ad.photoData.riakKey.isNullOrEmpty()) {
            val downloadPhotos = ad.photoData.photoSet.photos.mapIndexed { index, _ ->
                val slot = try { ad.photoData.riakOrderSlots[index].toInt().toString() } catch (e: Exception) { index.toString() }
                val imageId = handlerImageId(ad.photoData, index)
                DownloadPhoto(
                    slot = slot.toString(),
                    url = ad.photoData.photoSet.getPhotoUrl(index, PhotoSize.LARGE).orEmpty(),
                    imageId = imageId
                )
            }
            PhotosUIDto(
                ad.photoData.riakKey,
                ad.catId,
                ad.id,
                downloadPhotos
            )
        } else if (!ad.id.isNullOrBlank()) {
            PhotosUIDto(catId = ad.catId, adId = ad.id)
        } else {
            null
        }
    }

    /**
     * Returns an empty string and logs the exception when the index is out of range or the photo
     * isn't a NewAdvertPhoto.
     */
    private fun handlerImageId(photoData: PhotoData, index: Int) : String {
        return try {
            (photoData.photos[index] as NewAdvertPhoto).imageId
        } catch (e: Exception) {
            Logger.logException(e, mapOf("index" to index, "domain" to "posting"))
            ""
        }
    }

}
