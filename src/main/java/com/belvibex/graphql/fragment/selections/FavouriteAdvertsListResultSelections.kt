/*
 * Describes a favourites result that reads only identifiers and a count. nodes is a list of
 * strings rather than advert objects, and totalCount is an object whose value field holds the
 * number.
 */
@file:Suppress("RedundantVisibilityModifier", "RemoveRedundantQualifierName", "unused", "UNUSED_ANONYMOUS_PARAMETER", "USELESS_CAST")

package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.FavouritesTotalCountOutput
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString

public object FavouriteAdvertsListResultSelections {
  private val totalCount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Both fields are non-null, and nodes is [String!]!. A response missing either field, or with a
   * null entry in nodes, does not satisfy this selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalCount",
      type = FavouritesTotalCountOutput.type.notNull()
    ).selections(totalCount).build()
  )
}
