/*
 * Builds seller, adverts and info in one pass over the query answer; advert order follows the
 * answer, and absent counts and placement values become 0.
 */
package com.belvibex.verticals.base.data.listing

import com.belvibex.graphql.FeaturedDealerQuery

/**
 * The featured dealer of a FeaturedDealerQuery answer; a missing dealer, seller or field becomes
 * empty, so a dealer without adverts is dropped by the results list.
 */
fun FeaturedDealerQuery.Data.toFeaturedDealer(): FeaturedDealer {
    // Read once so the fields below need one safe call each instead of a chain from
    // featuredDealer.
    val seller = featuredDealer?.seller
    val placement = featuredDealer?.info?.placement
    // The price amount is kept as its toString text, or empty when the amount is missing; a badge
    // counts only when the answer says true, and the advert id is copied as given.
    return FeaturedDealer(
        seller = Seller(
            id = seller?.id.orEmpty(),
            name = seller?.name.orEmpty(),
            logo = seller?.logo?.url.orEmpty(),
            businessName = seller?.businessName.orEmpty(),
            phones = seller?.phones.orEmpty(),
            dealerAdsUrl = seller?.dealerAdsUrl.orEmpty(),
            badges = Badges(seller?.badges?.isVerifiedDealer == true, seller?.badges?.isFastReplyUser == true),
            registeredAt = seller?.registeredAt.orEmpty(),
            numberOfActiveAdverts = seller?.numberOfActiveAdverts ?: 0
        ),
        adverts = featuredDealer?.adverts.orEmpty().map { advert ->
            Advert(
                id = advert.id,
                title = advert.title.orEmpty(),
                url = advert.url.orEmpty(),
                price = Price(advert.price?.amount?.value?.toString().orEmpty(), advert.price?.amount?.currencyCode.orEmpty()),
                categoryId = advert.category?.id.orEmpty(),
                thumbnail = advert.thumbnail?.url.orEmpty(),
                parameters = advert.parameters.orEmpty().map { Parameter(it.key.orEmpty(), it.value.orEmpty()) }
            )
        },
        info = Info(
            exactMatches = featuredDealer?.info?.exactMatches.orEmpty(),
            similarAds = featuredDealer?.info?.similarAds.orEmpty(),
            placement = Placement(placement?.simple ?: 0, placement?.gallery ?: 0, placement?.mosaic ?: 0)
        )
    )
}
