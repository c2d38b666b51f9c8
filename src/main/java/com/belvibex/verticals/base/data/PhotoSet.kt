/*
 * An ordered list of photo buckets with lookups by size; JSON input goes through
 * PhotoSetDeserializer.
 */
package com.belvibex.verticals.base.data

import android.os.Parcelable
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@JsonDeserialize(using = PhotoSetDeserializer::class)
@Parcelize
data class PhotoSet(var photos: ArrayList<PhotoBucket> = ArrayList()) : Parcelable, Serializable {

    /**
     * Throws if position is out of range; returns null when that bucket lacks the size.
     */
    fun getPhotoUrl(position: Int, size: PhotoSize): String? {
        return photos[position].photos[size]
    }

    fun getPhotoUrlList(size: PhotoSize): List<String> {
        // Buckets without this size are skipped, so indices need not match positions.
        return this.photos.mapNotNull { it.photos[size] }
    }

    fun size(): Int {
        return photos.size
    }

    override fun describeContents(): Int {
        return 0
    }
}
