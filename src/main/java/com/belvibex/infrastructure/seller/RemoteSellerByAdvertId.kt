/*
 * Runs the seller-by-advert GraphQL query, with withRatings passed into it, and maps the advert's
 * seller and location into a SellerInfo. An error result from runQuery is returned unchanged, and
 * a missing advert or seller becomes an error naming the advert. The mapping fills absent text
 * with empty strings and absent numbers with zero or false. Ratings are built only when the
 * response carries statistics, and null detailed-rating entries are dropped.
 */
package com.belvibex.infrastructure.seller

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.domain.seller.SellerInfo
import com.belvibex.domain.seller.SellerLocation
import com.belvibex.domain.seller.SellerOpenHours
import com.belvibex.domain.seller.SellerRepository
import com.belvibex.domain.seller.SellerServices
import com.belvibex.domain.seller.SellerType
import com.belvibex.domain.seller.ratings.entities.SellerRatings
import com.belvibex.domain.seller.ratings.entities.SellerRatingsAvgRating
import com.belvibex.domain.seller.ratings.entities.SellerRatingsDetailedRating
import com.belvibex.domain.seller.ratings.entities.SellerRatingsRecommended
import com.belvibex.domain.seller.ratings.entities.SellerRatingsTotal
import com.belvibex.graphql.SellerByAdvertIdQuery
import com.belvibex.infrastructure.runQuery
import com.belvibex.infrastructure.seller.mapper.MapSellerAddressLocation
import javax.inject.Inject

/**
 * The seller of an ad, from GraphQL SellerByAdvertIdQuery; its ratings when asked and the seller has any.
 */
class RemoteSellerByAdvertId @Inject constructor(
    private val api: ApolloClient,
    private val mapSellerAddressLocation: MapSellerAddressLocation
) : SellerRepository {

    override suspend fun getSellerByAdvertId(advertId: String, sellerId: String, withRatings: Boolean): Result<SellerInfo> =
        when (val result = api.runQuery(SellerByAdvertIdQuery(advertId, withRatings))) {
            is Result.Error -> result
            is Result.Success -> {
                val advert = result.data.advert
                val seller = advert?.seller
                // Once seller is known to be non-null, advert is non-null too, so advert.location
                // can be read without a null check.
                if (seller == null) Result.Error(Exception("No seller for advert $advertId"))
                else Result.Success(map(seller, advert.location))
            }
        }

    private fun map(seller: SellerByAdvertIdQuery.Seller, location: SellerByAdvertIdQuery.Location?): SellerInfo {
        // onProfessionalSeller is non-null only for a professional seller, so it decides the type
        // and feeds the logo, badge, website, hours and services; a private seller gets empty
        // values there.
        val professional = seller.onProfessionalSeller
        return SellerInfo(
            name = seller.name.orEmpty(),
            type = if (professional != null) SellerType.PROFESSIONAL else SellerType.PRIVATE,
            logoUrl = professional?.logo?.url.orEmpty(),
            badgeUrl = professional?.dealerPackage?.badgeUrl.orEmpty(),
            phoneContacts = seller.phones.orEmpty(),
            websiteUrl = professional?.websiteUrl.orEmpty(),
            address = mapSellerAddressLocation.mapFrom(seller.address, location),
            location = location?.coordinates?.let {
                // A location needs coordinates; without a map configuration, zoom falls back to 13
                // and radius to 0.0.
                SellerLocation(
                    it.lat,
                    it.lon,
                    location.mapConfiguration?.zoom ?: DEFAULT_ZOOM,
                    location.mapConfiguration?.radius ?: 0.0
                )
            },
            openHours = professional?.openingHours.orEmpty().map {
                // Missing fields become day 0, empty times and closed.
                SellerOpenHours(it.dayIndex ?: 0, it.openAt.orEmpty(), it.closeAt.orEmpty(), it.isOpen ?: false)
            },
            services = professional?.serviceOptions.orEmpty().map {
                // Each service keeps its code, label and url, each empty when absent.
                SellerServices(it.code.orEmpty(), it.label.orEmpty(), it.url.orEmpty())
            },
            trustBadges = seller.featuresBadges.orEmpty().mapNotNull { it.label },
            ratings = seller.ratingsStats?.ratings?.statistics?.let { stats ->
                SellerRatings(
                    SellerRatingsTotal(stats.total?.value ?: 0, stats.total?.suffix.orEmpty()),
                    SellerRatingsRecommended(stats.recommend?.label.orEmpty(), stats.recommend?.suffix.orEmpty(), stats.recommend?.value?.toFloat() ?: 0f),
                    SellerRatingsAvgRating(stats.avgRating?.value?.toFloat() ?: 0f),
                    stats.detailedRating.orEmpty().filterNotNull().map { SellerRatingsDetailedRating(it.label.orEmpty(), it.value?.toFloat() ?: 0f) },
                )
            },
        )
    }

    private companion object {
        /**
         * Map zoom used when the backend sends none.
         */
        const val DEFAULT_ZOOM = 13
    }
}
