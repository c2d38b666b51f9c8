/*
 * Describes one page of favourite adverts: a list of advert nodes and the offset-based page
 * information returned with them. Advert fields come from AdvertAsCardSelections.__root through a
 * fragment. FavoriteAdsWithLoginSelections reuses this object's __root for its listFull result, so
 * edits here change that path too.
 */
@file:Suppress("RedundantVisibilityModifier", "RemoveRedundantQualifierName", "unused", "UNUSED_ANONYMOUS_PARAMETER", "USELESS_CAST")

package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.Advert
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.OffsetPageInfo

public object FavoriteAdvertsListResultSelections {
  /**
   * Each node carries __typename so it can be matched against the Advert type condition before the
   * card fields are read.
   */
  private val nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Advert",
      possibleTypes = listOf("Advert")
    ).selections(AdvertAsCardSelections.__root).build()
  )

  private val pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "limit",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "offset",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "hasNext",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * nodes is typed [Advert!]!, so neither the list nor any element may be null, and an empty page
   * must arrive as an empty list. pageInfo is required, but its limit, offset and hasNext are each
   * nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Advert.type.notNull().list().notNull()
    ).selections(nodes).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = OffsetPageInfo.type.notNull()
    ).selections(pageInfo).build()
  )
}
