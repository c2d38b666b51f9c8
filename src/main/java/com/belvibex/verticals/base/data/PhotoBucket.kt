/*
 * Holds one photo's URLs keyed by size, parcelable and Java-serializable as one unit.
 */
package com.belvibex.verticals.base.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Parcelize
data class PhotoBucket(var photos: HashMap<PhotoSize, String> = HashMap()) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }
}
