/*
 * Carries an ad's photo key, category, ad id and optional download photos.
 */
package com.belviria.presentation.mappers

import com.belvibex.verticals.base.data.DownloadPhoto

data class PhotosUIDto(
    val riakKey: String? = null,
    val catId: Int,
    val adId: String?,
    val photos: List<DownloadPhoto>? = null
)
