/*
 * Requests only advertSearchSummary.totalCount, a nullable Int under a nullable summary object;
 * __root nests the one-field list under that object.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.belvibex.graphql.type.AdvertSearchSummaryOutput
import com.belvibex.graphql.type.GraphQLInt

public object GetSearchCountersQuerySelections {
  private val __advertSearchSummary: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "advertSearchSummary",
      type = AdvertSearchSummaryOutput.type
    ).selections(__advertSearchSummary).build()
  )
}
