/*
 * Three GraphQL reads are mapped into domain entities: a seller's rating summary, one page of
 * reviews chosen by limit, offset and filter codes, and the list of review filters. Each read runs
 * through runQuery, and an error result is returned unchanged. For ratings and reviews, a null
 * response section becomes an error naming the seller; the filter list has no such case. Absent
 * text becomes empty strings, and numeric ratings become Float.
 */
package com.belvibex.infrastructure.seller.ratings

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.domain.seller.ratings.SellerRatingsRepository
import com.belvibex.domain.seller.ratings.entities.SellerDetailedRating
import com.belvibex.domain.seller.ratings.entities.SellerRatingQuestions
import com.belvibex.domain.seller.ratings.entities.SellerRatings
import com.belvibex.domain.seller.ratings.entities.SellerRatingsAvgRating
import com.belvibex.domain.seller.ratings.entities.SellerRatingsDetailedRating
import com.belvibex.domain.seller.ratings.entities.SellerRatingsFiltersCriteria
import com.belvibex.domain.seller.ratings.entities.SellerRatingsRecommended
import com.belvibex.domain.seller.ratings.entities.SellerRatingsTotal
import com.belvibex.domain.seller.ratings.entities.SellerRecommended
import com.belvibex.domain.seller.ratings.entities.SellerReview
import com.belvibex.domain.seller.ratings.entities.SellerReviewsFilters
import com.belvibex.domain.seller.ratings.entities.SellerReviewsList
import com.belvibex.graphql.SellerRatingsQuery
import com.belvibex.graphql.SellerReviewsFiltersQuery
import com.belvibex.graphql.SellerReviewsQuery
import com.belvibex.graphql.type.SellerReviewsSearchCriteria
import com.belvibex.graphql.type.SellerReviewsSearchFilterInput
import com.belvibex.infrastructure.asInput
import com.belvibex.infrastructure.runQuery
import javax.inject.Inject

/**
 * A seller's ratings, reviews and review filters over GraphQL. A seller the backend knows no
 * ratings or reviews of is an error.
 */
class RemoteSellerRatingsRepository @Inject constructor(
    private val api: ApolloClient
) : SellerRatingsRepository {

    /**
     * Total stays whole; the recommended value, the average and each detailed rating are converted
     * to Float.
     */
    override suspend fun getSellerRatings(sellerId: String): Result<SellerRatings> =
        when (val result = api.runQuery(SellerRatingsQuery(sellerId))) {
            is Result.Success -> result.data.sellerRatings?.let {
                Result.Success(SellerRatings(
                    SellerRatingsTotal(it.total),
                    SellerRatingsRecommended(it.recommendedLabel.orEmpty(), it.recommendedSuffix.orEmpty(), it.recommendedValue.toFloat()),
                    SellerRatingsAvgRating(it.avgRating.toFloat()),
                    it.detailedRating.map { d -> SellerRatingsDetailedRating(d.description.orEmpty(), d.ratingValue.toFloat()) }
                ))
            } ?: Result.Error(Exception("No ratings of seller $sellerId"))
            is Result.Error -> result
        }

    /**
     * Each review keeps its id, date, reviewer and recommendation, its detailed ratings as label
     * and Float pairs, and its questions as pairs of text.
     */
    override suspend fun getSellerReviews(
        sellerId: String,
        limit: Int,
        offset: Int,
        filters: List<SellerRatingsFiltersCriteria>
    ): Result<SellerReviewsList> {
        // Each criterion becomes a code and value filter input, and the list goes through asInput
        // whether or not it is empty.
        val criteria = SellerReviewsSearchCriteria(filters.map { SellerReviewsSearchFilterInput(it.code, it.value) }.asInput())
        // limit and offset go to the backend unchanged; the page's hasNextPage tells the caller
        // whether another page follows.
        return when (val result = api.runQuery(SellerReviewsQuery(sellerId, limit, offset, criteria))) {
            is Result.Success -> result.data.sellerReviews?.let { page ->
                Result.Success(SellerReviewsList(page.reviews.map { r ->
                    SellerReview(r.id, r.date.orEmpty(), r.reviewerName.orEmpty(),
                        SellerRecommended(r.recommendedLabel.orEmpty(), r.recommendedSuffix.orEmpty(), r.recommended),
                        r.detailedRating.map { SellerDetailedRating(it.first.orEmpty(), it.second.toFloat()) },
                        r.questions.map { SellerRatingQuestions(it.first.orEmpty(), it.second.orEmpty()) })
                }, page.totalLabel.orEmpty(), page.hasNextPage))
            } ?: Result.Error(Exception("No reviews of seller $sellerId"))
            is Result.Error -> result
        }
    }

    /**
     * The query takes no arguments, and an empty filter list is a success, not an error.
     */
    override suspend fun getSellerReviewsFilters(): Result<List<SellerReviewsFilters>> =
        when (val result = api.runQuery(SellerReviewsFiltersQuery())) {
            is Result.Success -> Result.Success(result.data.sellerReviewsFilters.map {
                // A missing code, label or value becomes an empty string.
                SellerReviewsFilters(it.code.orEmpty(), it.label.orEmpty(), it.value.orEmpty())
            })
            is Result.Error -> result
        }
}
