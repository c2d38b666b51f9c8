/*
 * Describes the fields an advert-search fragment reads: a single advertSearch call whose edges
 * each hold an Advert node, with the Advert's own fields taken from
 * BuyerProfileAdvertSelections.__root. The search arguments mix fixed literals with operation
 * variables, so buyerNumericId and adsListLimit must come from the operation that uses this
 * fragment. Child lists sit above their users because object properties initialize in order.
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
import com.belvibex.graphql.type.AdvertEdge
import com.belvibex.graphql.type.AdvertSearchOutput
import com.belvibex.graphql.type.GraphQLString

object buyerAdvertsSelections {
  /**
   * __typename is selected beside the Advert fragment so the node's concrete type can be checked
   * against possibleTypes before the fragment's fields apply.
   */
  private val __node: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "Advert",
      possibleTypes = listOf("Advert")
  ).selections(BuyerProfileAdvertSelections.__root).build())

  private val __edges: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "node",
      type = Advert.type
  ).selections(__node).build())

  private val __advertSearch: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "edges",
      type = AdvertEdge.type.notNull().list().notNull()
  ).selections(__edges).build())

  /**
   * The category filter is a fixed string, while the user filter and the page size are
   * CompiledVariable placeholders filled from the operation's variables.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "advertSearch",
      type = AdvertSearchOutput.type
  ).arguments(listOf(CompiledArgument.Builder(
      name = "criteria",
      value = mapOf<String, Any?>(
          "filters" to listOf(
              mapOf<String, Any?>(
                  "name" to "category_id",
                  "value" to "29"
              ),
              mapOf<String, Any?>(
                  "name" to "user_id",
                  "value" to CompiledVariable("buyerNumericId")
              )
          )
      )
  ).build(),
      CompiledArgument.Builder(
      name = "itemsPerPage",
      value = CompiledVariable("adsListLimit")
  ).build())).selections(__advertSearch).build())
}
