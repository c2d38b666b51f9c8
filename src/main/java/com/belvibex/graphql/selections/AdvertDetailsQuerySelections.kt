/*
 * Defines the root selection tree for the advert details query. The ad field is aliased to adQuery
 * and selects adPage. Its inline fragments read a message for an AdError, and read the advert
 * details and financing sets for an AdPageOutput. The vehicle history report is selected at Query
 * level. The private lists are declared before __root so they exist when it is built.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.fragment.selections.AdvertDetailsSelections
import com.belvibex.graphql.fragment.selections.FinancingDataSelections
import com.belvibex.graphql.fragment.selections.VehicleHistoryReportDataSelections
import com.belvibex.graphql.type.Ad
import com.belvibex.graphql.type.AdPageOutput
import com.belvibex.graphql.type.GraphQLString

public object AdvertDetailsQuerySelections {
  private val __onAdError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __typename tells the client which branch applies; any other type returns only __typename.
   */
  private val __adPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AdError",
      possibleTypes = listOf("AdError")
    ).selections(__onAdError).build(),
    CompiledFragment.Builder(
      typeCondition = "AdPageOutput",
      possibleTypes = listOf("AdPageOutput")
    ).selections(AdvertDetailsSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "AdPageOutput",
      possibleTypes = listOf("AdPageOutput")
    ).selections(FinancingDataSelections.__root).build()
  )

  private val __adQuery: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "adPage",
      type = AdPageOutput.type
    ).selections(__adPage).build()
  )

  /**
   * alias("adQuery") makes the response key adQuery while the server field stays ad, so the parser
   * must look under adQuery.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ad",
      type = Ad.type
    ).alias("adQuery").selections(__adQuery).build(),
    CompiledFragment.Builder(
      typeCondition = "Query",
      possibleTypes = listOf("Query")
    ).selections(VehicleHistoryReportDataSelections.__root).build()
  )
}
