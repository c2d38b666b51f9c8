package com.belvibex.verticals.cars.ad.detail.model.repository

import io.reactivex.Observable

/**
 * The photo addresses of the ad whose gallery is open.
 */
interface AdDetailGalleryRepository {

    fun getAdImages(): Observable<List<String>>

    fun setAdImages(images: List<String>)
}
