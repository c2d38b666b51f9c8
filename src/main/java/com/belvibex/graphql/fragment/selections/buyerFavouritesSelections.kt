/*
 * Describes the fields a buyer-favourites fragment reads: favourites.listFullSeller for one user,
 * returning Advert nodes plus a total count. Node fields come from
 * BuyerProfileAdvertSelections.__root behind a __typename check. Arguments take buyerUuid and
 * adsListLimit from the operation's variables, and each child list sits above the list that uses
 * it, since object properties initialize in that order.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.Advert
import com.belvibex.graphql.type.Favourites
import com.belvibex.graphql.type.FavouritesListFullSellerResult
import com.belvibex.graphql.type.FavouritesTotalCountOutput
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString

object buyerFavouritesSelections {
  private val __nodes: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "Advert",
      possibleTypes = listOf("Advert")
  ).selections(BuyerProfileAdvertSelections.__root).build())

  private val __totalCount: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull()
  ).build())

  /**
   * nodes uses notNull().list().notNull(), so both the list and each Advert in it must be present;
   * totalCount itself may be null, but its value may not.
   */
  private val __listFullSeller: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "nodes",
      type = Advert.type.notNull().list().notNull()
  ).selections(__nodes).build(),
      CompiledField.Builder(
      name = "totalCount",
      type = FavouritesTotalCountOutput.type
  ).selections(__totalCount).build())

  /**
   * offset is a literal 0 rather than a variable, so callers can change only the page size through
   * adsListLimit, never the starting point.
   */
  private val __favourites: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "listFullSeller",
      type = FavouritesListFullSellerResult.type
  ).arguments(listOf(CompiledArgument.Builder(
      name = "input",
      value = mapOf<String, Any?>(
          "userUUID" to CompiledVariable("buyerUuid")
      )
  ).build(),
      CompiledArgument.Builder(
      name = "pagination",
      value = mapOf<String, Any?>(
          "limit" to CompiledVariable("adsListLimit"),
          "offset" to 0
      )
  ).build())).selections(__listFullSeller).build())

  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "favourites",
      type = Favourites.type
  ).selections(__favourites).build())
}
