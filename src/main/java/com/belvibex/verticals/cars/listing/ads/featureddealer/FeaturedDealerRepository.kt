package com.belvibex.verticals.cars.listing.ads.featureddealer

/**
 * The featured dealer shown in a results list for the given search filters.
 */
interface FeaturedDealerRepository {
    suspend fun loadFeaturedDealer(
        advertSearchFilterInputMap: Map<String, String>,
        parameters: List<String>
    ): GetFeaturedDealerResult
}
