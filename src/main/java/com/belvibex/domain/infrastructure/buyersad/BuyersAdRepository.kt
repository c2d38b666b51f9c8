/*
 * Per category, the featured ads, the single offer of the day, and the promoted ads.
 */
package com.belvibex.domain.infrastructure.buyersad

import com.belvibex.domain.model.buyerad.Ad

interface BuyersAdRepository {
    suspend fun findFeaturedAds(categoryId: String): List<Ad>

    suspend fun findOfferOfTheDay(categoryId: String): Ad

    suspend fun findPromotedAds(categoryId: String): List<Ad>
}
