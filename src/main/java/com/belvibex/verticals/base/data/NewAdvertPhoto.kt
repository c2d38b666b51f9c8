/*
 * Holds the mutable state of one photo for a new advert: its local file path, an optional server
 * path, positions, two rotation values, identifiers and upload status flags. It can travel between
 * Android components as a Parcelable or through Java serialization, and the secondary constructor
 * copies an existing photo field by field.
 */
package com.belvibex.verticals.base.data

import android.os.Parcelable
import com.belvibex.infrastructure.image.ImageRotation
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

@Parcelize
data class NewAdvertPhoto @JvmOverloads constructor(
    var localPath: String,
    var serverPath: String? = null,
    var localPosition: Int = 0,
    var serverSlot: Int = 0,
    var rotate: ImageRotation = ImageRotation.Degrees0,
    var rotateToSent: ImageRotation = ImageRotation.Degrees0,
    var riakId: String? = null,
    var adId: String? = null,
    var categoryId: String? = null,
    var sent: Boolean = false,
    var isUploading: Boolean = false,
    var errorOccurred: Boolean = false,
    var imageId: String = ""
) : Parcelable, Serializable {
    /**
     * Each property is read from the source once, so a later reassignment on either object does
     * not change the other, while referenced objects are shared rather than duplicated.
     */
    constructor(photoToCopyFrom: NewAdvertPhoto) :
        this(
            photoToCopyFrom.localPath,
            photoToCopyFrom.serverPath,
            photoToCopyFrom.localPosition,
            photoToCopyFrom.serverSlot,
            photoToCopyFrom.rotate,
            photoToCopyFrom.rotateToSent,
            photoToCopyFrom.riakId,
            photoToCopyFrom.adId,
            photoToCopyFrom.categoryId,
            photoToCopyFrom.sent,
            photoToCopyFrom.isUploading,
            photoToCopyFrom.errorOccurred,
            photoToCopyFrom.imageId
        )
}
