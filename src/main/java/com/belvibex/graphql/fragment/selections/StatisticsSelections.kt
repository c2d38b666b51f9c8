/*
 * Selects a nullable statistics object with its first review date and averageAnswers. When the
 * object is a SellerRatingStatistic, it adds the recommendations and average-ratings selection
 * sets. The two inline fragments share one type condition, so for a matching object their fields
 * merge into the same statistics object. Private lists are declared before __statistics and __root
 * because object properties initialise in order.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.fragment.selections.AverageRatingsSelections
import com.belvibex.graphql.fragment.selections.RecommendationsSelections
import com.belvibex.graphql.type.AverageAnswers
import com.belvibex.graphql.type.FirstReview
import com.belvibex.graphql.type.GraphQLFloat
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Positive
import com.belvibex.graphql.type.Statistics

public object StatisticsSelections {
  /**
   * firstReview yields only a nullable date string.
   */
  private val __firstReview: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "date",
      type = GraphQLString.type
    ).build()
  )

  /**
   * This __positive is separate from the one in RecommendationsSelections and selects a float
   * value with a suffix instead of a recommendation detail.
   */
  private val __positive: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "suffix",
      type = GraphQLString.type
    ).build()
  )

  /**
   * positive is declared as a non-null list of non-null items, while averageAnswers itself may be
   * null.
   */
  private val __averageAnswers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "positive",
      type = Positive.type.notNull().list().notNull()
    ).selections(__positive).build()
  )

  private val __statistics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstReview",
      type = FirstReview.type
    ).selections(__firstReview).build(),
    CompiledField.Builder(
      name = "averageAnswers",
      type = AverageAnswers.type
    ).selections(__averageAnswers).build(),
    CompiledFragment.Builder(
      typeCondition = "SellerRatingStatistic",
      possibleTypes = listOf("SellerRatingStatistic")
    ).selections(RecommendationsSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "SellerRatingStatistic",
      possibleTypes = listOf("SellerRatingStatistic")
    ).selections(AverageRatingsSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "statistics",
      type = Statistics.type
    ).selections(__statistics).build()
  )
}
