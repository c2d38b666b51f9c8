/*
 * Assembles the advert-details selection tree out of other fragments' selection sets instead of
 * listing fields directly. Under ad, four inline fragments with the same Ad condition reuse the
 * overview, complementary, stand and seller selections. At the top level, the attributes selection
 * applies when the object is an AdPageOutput. The referenced __root lists live in other objects
 * and are read when this object initialises.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.fragment.selections.AdvertAttributesDataSelections
import com.belvibex.graphql.fragment.selections.AdvertComplementaryDataSelections
import com.belvibex.graphql.fragment.selections.AdvertOverviewDataSelections
import com.belvibex.graphql.fragment.selections.SellerByAdvertDataSelections
import com.belvibex.graphql.fragment.selections.StandDataSelections
import com.belvibex.graphql.type.Ad
import com.belvibex.graphql.type.GraphQLString

public object AdvertDetailsSelections {
  /**
   * The four fragments share one type condition, so for an Ad they all apply and their fields are
   * combined into one ad object.
   */
  private val __ad: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Ad",
      possibleTypes = listOf("Ad")
    ).selections(AdvertOverviewDataSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Ad",
      possibleTypes = listOf("Ad")
    ).selections(AdvertComplementaryDataSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Ad",
      possibleTypes = listOf("Ad")
    ).selections(StandDataSelections.__root).build(),
    CompiledFragment.Builder(
      typeCondition = "Ad",
      possibleTypes = listOf("Ad")
    ).selections(SellerByAdvertDataSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ad",
      type = Ad.type.notNull()
    ).selections(__ad).build(),
    CompiledFragment.Builder(
      typeCondition = "AdPageOutput",
      possibleTypes = listOf("AdPageOutput")
    ).selections(AdvertAttributesDataSelections.__root).build()
  )
}
