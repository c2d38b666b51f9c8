package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.ReviewsStatisticsQuery_ResponseAdapter
import com.belvibex.graphql.fragment.Statistics
import com.belvibex.graphql.selections.ReviewsStatisticsQuerySelections

public class ReviewsStatisticsQuery() : Query<ReviewsStatisticsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {

  }

  public override fun adapter(): Adapter<Data> = ReviewsStatisticsQuery_ResponseAdapter.Data.obj(true)

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = ReviewsStatisticsQuerySelections.__root)
  .build()

  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public data class Data(
    public val __typename: String,
    public val statistics: Statistics,
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "09e8b1aee018fbc452d146d669669d320ff0cae3127b32283894487e7f65465c"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query ReviewsStatisticsQuery { __typename ...Statistics }  fragment Statistics on Query { statistics { __typename firstReview { date } averageAnswers { positive { value suffix } } ...Recommendations ...AverageRatings } }  fragment Recommendations on SellerRatingStatistic { recommendations { positive { __typename ...RecommendationDetail } negative { __typename ...RecommendationDetail } __typename } __typename }  fragment AverageRatings on SellerRatingStatistic { __typename }  fragment RecommendationDetail on AverageRecommendationDetailed { value label total { value suffix } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query ReviewsStatisticsQuery { __typename ...Statistics }  fragment Statistics on Query { statistics { __typename firstReview { date } averageAnswers { positive { value suffix } } ...Recommendations ...AverageRatings } }  fragment Recommendations on SellerRatingStatistic { recommendations { positive { __typename ...RecommendationDetail } negative { __typename ...RecommendationDetail } __typename } __typename }  fragment AverageRatings on SellerRatingStatistic { __typename }  fragment RecommendationDetail on AverageRecommendationDetailed { value label total { value suffix } }"

    public const val OPERATION_NAME: String = "ReviewsStatisticsQuery"
  }
}
