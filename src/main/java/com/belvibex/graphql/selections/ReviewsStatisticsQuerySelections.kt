/*
 * Requests the review statistics as __typename plus one inline fragment on Query. The fragment's
 * selections come from StatisticsSelections.__root, so that tree is shared rather than repeated
 * here. The fragment applies when the root typename is Query.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.fragment.selections.StatisticsSelections
import com.belvibex.graphql.type.GraphQLString

public object ReviewsStatisticsQuerySelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Query",
      possibleTypes = listOf("Query")
    ).selections(StatisticsSelections.__root).build()
  )
}
