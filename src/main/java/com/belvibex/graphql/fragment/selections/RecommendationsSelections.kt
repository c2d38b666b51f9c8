/*
 * Selects the recommendations object with optional positive and negative branches, each pulling
 * the RecommendationDetail selection set through an AverageRecommendationDetailed inline fragment.
 * __typename is requested at every object level, which lets the client pick the inline fragment
 * and fill the __typename fields of the Recommendations data classes. __positive and __negative
 * are identical lists kept separate.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.fragment.selections.RecommendationDetailSelections
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Negative
import com.belvibex.graphql.type.Positive
import com.belvibex.graphql.type.Recommendations

public object RecommendationsSelections {
  /**
   * If positive is some type other than AverageRecommendationDetailed, only its __typename is read
   * and the detail fields are skipped.
   */
  private val __positive: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AverageRecommendationDetailed",
      possibleTypes = listOf("AverageRecommendationDetailed")
    ).selections(RecommendationDetailSelections.__root).build()
  )

  private val __negative: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AverageRecommendationDetailed",
      possibleTypes = listOf("AverageRecommendationDetailed")
    ).selections(RecommendationDetailSelections.__root).build()
  )

  private val __recommendations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "positive",
      type = Positive.type
    ).selections(__positive).build(),
    CompiledField.Builder(
      name = "negative",
      type = Negative.type
    ).selections(__negative).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * recommendations is nullable, so the fragment may resolve to just the outer __typename.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recommendations",
      type = Recommendations.type
    ).selections(__recommendations).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
