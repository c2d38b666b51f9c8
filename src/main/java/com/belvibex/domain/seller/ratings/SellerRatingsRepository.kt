package com.belvibex.domain.seller.ratings

import com.belvibex.domain.Result
import com.belvibex.domain.seller.ratings.entities.SellerRatings
import com.belvibex.domain.seller.ratings.entities.SellerRatingsFiltersCriteria
import com.belvibex.domain.seller.ratings.entities.SellerReviewsFilters
import com.belvibex.domain.seller.ratings.entities.SellerReviewsList

/**
 * A seller's ratings summary, its reviews page by page, and the filters the reviews can be
 * narrowed by.
 */
interface SellerRatingsRepository {
    suspend fun getSellerRatings(sellerId: String): Result<SellerRatings>

    suspend fun getSellerReviews(
        sellerId: String,
        limit: Int,
        offset: Int,
        filters: List<SellerRatingsFiltersCriteria>
    ): Result<SellerReviewsList>

    suspend fun getSellerReviewsFilters(): Result<List<SellerReviewsFilters>>
}
