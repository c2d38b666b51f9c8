package com.telnezo.domain

import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedAdsManager
import javax.inject.Inject

/**
 * Forgets the local favourite ad ids (after sign-out), so the counter drops to zero.
 */
class RemoveAllFavouriteAdsCounterUseCase @Inject constructor(
    private val observedAdsManager: ObservedAdsManager
) {

    suspend operator fun invoke() = observedAdsManager.clear()
}
