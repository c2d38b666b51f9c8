/*
 * Keeps the last photo list in memory. Each subscription reads the list current at that moment,
 * and the list is empty until it is set.
 */
package com.belvibex.verticals.cars.ad.detail.model.repository

import io.reactivex.Observable
import javax.inject.Inject

class AdDetailGalleryRepositoryImpl @Inject constructor() : AdDetailGalleryRepository {

    private var images: List<String> = emptyList()

    override fun getAdImages(): Observable<List<String>> = Observable.fromCallable { images }

    override fun setAdImages(images: List<String>) {
        this.images = images
    }
}
