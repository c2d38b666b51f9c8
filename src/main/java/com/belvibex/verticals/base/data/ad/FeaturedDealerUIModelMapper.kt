/*
 * Converts a featured dealer into its UI model by mapping seller, adverts and info in turn,
 * rebuilding badges, price and placement as their UI types.
 */
package com.belvibex.verticals.base.data.ad

import com.belvibex.verticals.base.data.listing.Advert
import com.belvibex.verticals.base.data.listing.FeaturedDealer
import com.belvibex.verticals.base.data.listing.Info
import com.belvibex.verticals.base.data.listing.Seller

/**
 * Adverts keep their order; the other conversions are private to this file.
 */
fun FeaturedDealer.toFeaturedDealerUIModel(): FeaturedDealerUIModel =
    FeaturedDealerUIModel(seller.toSellerUIModel(), adverts.map { it.toAdvertUIModel() }, info.toInfoUIModel())

private fun Seller.toSellerUIModel(): SellerUIModel = SellerUIModel(
    id, name, logo, businessName, phones, dealerAdsUrl,
    BadgesUIModel(badges.isVerifiedDealer, badges.isFastReplyUser), registeredAt, numberOfActiveAdverts
)

/**
 * Each parameter keeps its key and display value, in order, in a mutable list.
 */
private fun Advert.toAdvertUIModel(): AdvertUIModel = AdvertUIModel(
    id, title, url, PriceUIModel(price.value, price.currencyCode), categoryId, thumbnail,
    parameters.map { ParameterUIModel(it.key, it.displayValue) }.toMutableList()
)

private fun Info.toInfoUIModel(): InfoUIModel =
    InfoUIModel(exactMatches, similarAds, PlacementUIModel(placement.simple, placement.gallery, placement.mosaic))
