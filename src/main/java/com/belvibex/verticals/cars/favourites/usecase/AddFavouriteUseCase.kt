package com.belvibex.verticals.cars.favourites.usecase

import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedAdsManager
import javax.inject.Inject

class AddFavouriteUseCase @Inject constructor(private val observedAdsManager: ObservedAdsManager) {

    /**
     * Returns false when the id could not be stored.
     */
    suspend fun addFavouriteAd(adId: String): Boolean =
        runCatching { observedAdsManager.add(adId) }.isSuccess
}
