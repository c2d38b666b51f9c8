/*
 * Answers from ObservedAdsManager's in-memory ids, with no network call; it gives false until init
 * has loaded them.
 */
package com.belvibex.verticals.cars.favourites.usecase

import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedAdsManager
import javax.inject.Inject

class IsFavouriteAdUseCase @Inject constructor(private val observedAdsManager: ObservedAdsManager) {

    operator fun invoke(adId: String): Boolean = observedAdsManager.isObserved(adId)
}
