/*
 * Loads seller rating statistics through a GraphQL query and turns the response into domain
 * entities wrapped in Result. The query result passes from getSellerRatingsStatistics to the
 * mapping method. That method builds recommendations with the toEntity extension and answers
 * inline, and always takes average ratings from the fixed helper. The same helpers also build
 * getMockedStatistics, which returns a complete entity without any network call.
 */
package com.belvibex.infrastructure.seller.ratings.statistics

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.Result
import com.belvibex.domain.seller.ratings.entities.SellerRatingsAvgRating
import com.belvibex.domain.seller.ratings.entities.SellerRatingsDetailedRating
import com.belvibex.domain.seller.ratings.entities.SellerRatingsTotal
import com.belvibex.domain.seller.ratings.statistics.SellerRatingsStatisticsRepository
import com.belvibex.domain.seller.ratings.statistics.entities.SellerRatingsStatistics
import com.belvibex.domain.seller.ratings.statistics.entities.StatisticsAverageAnswers
import com.belvibex.domain.seller.ratings.statistics.entities.StatisticsAverageRatings
import com.belvibex.domain.seller.ratings.statistics.entities.StatisticsFirstReview
import com.belvibex.domain.seller.ratings.statistics.entities.StatisticsRecommendationDetail
import com.belvibex.domain.seller.ratings.statistics.entities.StatisticsRecommendations
import com.belvibex.graphql.ReviewsStatisticsQuery
import com.belvibex.graphql.fragment.RecommendationDetail
import com.belvibex.domain.seller.ratings.statistics.entities.StatisticsPositiveAnswers
import com.belvibex.infrastructure.runQuery
import javax.inject.Inject

class RemoteSellerRatingsStatisticsRepository @Inject constructor(
    private val api: ApolloClient
) : SellerRatingsStatisticsRepository {

    /**
     * An empty answer list, used only by getMockedStatistics.
     */
    private fun getAverageAnswers(): StatisticsAverageAnswers = StatisticsAverageAnswers(emptyList())

    /**
     * Fixed values: a total of 15, an average of 10.0 and three identical detailed ratings of 4.5.
     * Both the mocked result and the query-backed result use them.
     */
    private fun getAverageRatings(): StatisticsAverageRatings = StatisticsAverageRatings(
        total = SellerRatingsTotal(
            value = 15
        ),
        avgRating = SellerRatingsAvgRating(
            value = "10.0".toFloat()
        ),
        detailedRating = listOf(
            SellerRatingsDetailedRating(description = DETAILED_RATING, ratingValue = "4.5".toFloat()),
            SellerRatingsDetailedRating(description = DETAILED_RATING, ratingValue = "4.5".toFloat()),
            SellerRatingsDetailedRating(description = DETAILED_RATING, ratingValue = "4.5".toFloat())
        )
    )

    private fun getFirstReview(): StatisticsFirstReview = StatisticsFirstReview(
        date = "Since November"
    )

    /**
     * Both recommendation values are 0.0, with totals of 5 and 1; only the mocked result uses
     * these.
     */
    private fun getRecommendations(): StatisticsRecommendations = StatisticsRecommendations(
        positive = StatisticsRecommendationDetail(
            value = 0.0f,
            label = "Positive",
            total = SellerRatingsTotal(
                value = 5
            )
        ),
        negative = StatisticsRecommendationDetail(
            value = 0.0f,
            label = "Negative",
            total = SellerRatingsTotal(
                value = 1
            )
        )
    )

    /**
     * Wraps the fixed helper values in Success and never runs the query.
     */
    fun getMockedStatistics(): Result<SellerRatingsStatistics> {
        // mock
        val statistics = SellerRatingsStatistics(
            recommendations = getRecommendations(),
            averageRatings = getAverageRatings(),
            firstReview = getFirstReview(),
            averageAnswers = getAverageAnswers()
        )
        return Result.Success(data = statistics)
    }

    /**
     * Any result other than Success is replaced by a new Error with a fixed message, so the cause
     * from runQuery is not passed on.
     */
    override suspend fun getSellerRatingsStatistics(): Result<SellerRatingsStatistics> {
        return api.runQuery(ReviewsStatisticsQuery())
            .run {
                when (this) {
                    is Result.Success ->
                        mapStatisticsResultToSellerRatingsStatistics(this.data)
                    else -> return Result.Error(Exception("Seller Ratings Statistics: Handle this error"))
                }
            }
    }

    /**
     * The query selects no average ratings, so those keep the fixed values above. Missing first
     * review or answers read as empty.
     */
    private fun mapStatisticsResultToSellerRatingsStatistics(
        data: ReviewsStatisticsQuery.Data
    ): Result<SellerRatingsStatistics> {
        // A response without statistics becomes an Error rather than an entity filled with
        // defaults.
        val statistics = data.statistics.statistics
            ?: return Result.Error(Exception("Seller Ratings Statistics: no statistics"))
        // When recommendations are null, both sides still map, each to value 0 with a null label
        // and total.
        val recommendations = statistics.recommendations.recommendations
        return Result.Success(
            SellerRatingsStatistics(
                recommendations = StatisticsRecommendations(
                    positive = recommendations?.positive?.recommendationDetail.toEntity(),
                    negative = recommendations?.negative?.recommendationDetail.toEntity(),
                ),
                averageRatings = getAverageRatings(),
                firstReview = StatisticsFirstReview(date = statistics.firstReview?.date.orEmpty()),
                averageAnswers = StatisticsAverageAnswers(
                    statistics.averageAnswers?.positive.orEmpty().map {
                        // A missing answer value becomes 0 and a missing suffix becomes an empty
                        // string; a null positive list gives an empty answer list.
                        StatisticsPositiveAnswers(value = it.value?.toFloat() ?: 0f, suffix = it.suffix.orEmpty())
                    }
                ),
            )
        )
    }

    /**
     * Accepts null: a null detail maps to value 0f with label and total left null, while a present
     * total keeps its value and suffix.
     */
    private fun RecommendationDetail?.toEntity() = StatisticsRecommendationDetail(
        value = this?.value?.toFloat() ?: 0f,
        label = this?.label,
        total = this?.total?.let { SellerRatingsTotal(value = it.value, suffix = it.suffix) },
    )

    companion object {
        private const val DETAILED_RATING = "detailed rating"
    }
}
