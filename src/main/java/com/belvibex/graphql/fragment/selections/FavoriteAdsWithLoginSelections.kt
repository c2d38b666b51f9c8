/*
 * Describes the path viewer → favourites → listFull, which reads a page of the viewer's favourite
 * adverts. Each level's list is declared above the level that uses it, ending in __root. The page
 * contents are not listed here: listFull reuses FavoriteAdvertsListResultSelections.__root through
 * a fragment, so changing that object changes what this path reads.
 */
@file:Suppress("RedundantVisibilityModifier", "RemoveRedundantQualifierName", "unused", "UNUSED_ANONYMOUS_PARAMETER", "USELESS_CAST")

package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.Favourites
import com.belvibex.graphql.type.FavouritesListFullResult
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Viewer

public object FavoriteAdsWithLoginSelections {
  /**
   * __typename is selected alongside the fragment so the concrete type of the result can be
   * checked against typeCondition. The fragment's fields apply only when that type is
   * FavouritesListFullResult.
   */
  private val listFull: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FavouritesListFullResult",
      possibleTypes = listOf("FavouritesListFullResult")
    ).selections(FavoriteAdvertsListResultSelections.__root).build()
  )

  /**
   * pagination is an input object whose offset and limit come from operation variables with
   * exactly those names, so any operation using this selection must declare both.
   */
  private val favourites: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "listFull",
      type = FavouritesListFullResult.type
    ).arguments(listOf(
      CompiledArgument.Builder("pagination", mapOf<String, Any>(
      "offset" to CompiledVariable("offset"),
      "limit" to CompiledVariable("limit")
      )
      ).build()
    )).selections(listFull).build()
  )

  private val viewer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "favourites",
      type = Favourites.type
    ).selections(favourites).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewer",
      type = Viewer.type
    ).selections(viewer).build()
  )
}
