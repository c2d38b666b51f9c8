/*
 * Exposes the observed ads count from ObservedAdsManager as a callable use case that returns an
 * Int synchronously.
 */
package com.belvibex.verticals.cars.favourites.usecase

import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedAdsManager
import javax.inject.Inject

class GetFavouriteAdsCounterUseCase @Inject constructor(private val observedAdsManager: ObservedAdsManager) {

    operator fun invoke(): Int = observedAdsManager.getCount()
}
