/*
 * Retrofit endpoints for a category's promoted ads, with a limit and an order, and for the
 * category's offer of the day.
 */
package com.belvibex.infrastructure.repositories.buyersad

import retrofit2.http.GET
import retrofit2.http.Query

interface BuyersAdApi {
    /**
     * The leading slash makes these paths start at the host, ignoring any path in the base URL.
     */
    @GET("/api/v1/ads/promoted/")
    suspend fun getPromotedAds(
        @Query("categoryId") categoryId: String,
        @Query("limit") limit: Int,
        @Query("order") order: String,
    ): PromotedAdsResponse

    @GET("/api/v1/ads/offer-of-the-day/")
    suspend fun getOfferOfTheDay(@Query("categoryId") categoryId: String): AdResponse
}
