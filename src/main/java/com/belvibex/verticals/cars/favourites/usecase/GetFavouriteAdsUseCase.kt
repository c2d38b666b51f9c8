package com.belvibex.verticals.cars.favourites.usecase

import com.belvibex.domain.favourites.FavouriteAd
import com.belvibex.verticals.base.logic.contracts.CarsServices
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The favourite ads of the given ids, each read from its ad; an ad that cannot be read is left out. */
class GetFavouriteAdsUseCase @Inject constructor(private val carsServices: CarsServices) {

    suspend operator fun invoke(ids: List<String>): List<FavouriteAd> = withContext(Dispatchers.IO) {
        ids.mapNotNull { id ->
            runCatching { carsServices.getAd(id).execute().body() }.getOrNull()?.let { ad ->
                FavouriteAd(id, ad.title, ad.label, ad.netPrice, ad.getSmallPhotosListFromAd().firstOrNull(), ad.city)
            }
        }
    }
}
