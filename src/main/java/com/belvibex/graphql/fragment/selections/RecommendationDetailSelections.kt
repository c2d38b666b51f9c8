/*
 * Selects a recommendation's value, label and optional total, matching the keys
 * RecommendationDetailImpl_ResponseAdapter reads.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.GraphQLFloat
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Total

public object RecommendationDetailSelections {
  /**
   * Inside total, both value and suffix are non-null, which is why the Total adapter reads them
   * with non-null adapters and !!.
   */
  private val __total: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "suffix",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * value is a nullable float, read as Double? by the adapter.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "total",
      type = Total.type
    ).selections(__total).build()
  )
}
