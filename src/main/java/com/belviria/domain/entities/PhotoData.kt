/*
 * Holds a listing's photo state: an optional storage key, photo limit (default eight), order
 * slots, photos and photo set.
 */
package com.belviria.domain.entities

import com.belvibex.verticals.base.data.NewAdvertPhoto
import com.belvibex.verticals.base.data.PhotoSet

data class PhotoData(
    val riakKey: String? = null,
    val maxPhotos: Int = 8,
    val riakOrderSlots: List<Int> = emptyList(),
    val photos: List<NewAdvertPhoto> = emptyList(),
    val photoSet: PhotoSet = PhotoSet(arrayListOf())
)
