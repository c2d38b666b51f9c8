/*
 * Reads the viewer's favourites through viewer.favourites.list. The list's own fields come from
 * the shared FavouriteAdvertsListResultSelections fragment rather than being spelled out here.
 * Lists are declared innermost first, so each exists before the list that embeds it.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.fragment.selections.FavouriteAdvertsListResultSelections
import com.belvibex.graphql.type.Favourites
import com.belvibex.graphql.type.FavouritesListResult
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Viewer

public object FavouriteAdsIdsQuerySelections {
  /**
   * The fragment's only possible type is FavouritesListResult, the field's own declared type, so
   * its fields apply whenever list is non-null and __typename is FavouritesListResult.
   */
  private val __list: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FavouritesListResult",
      possibleTypes = listOf("FavouritesListResult")
    ).selections(FavouriteAdvertsListResultSelections.__root).build()
  )

  private val __favourites: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "list",
      type = FavouritesListResult.type
    ).selections(__list).build()
  )

  private val __viewer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "favourites",
      type = Favourites.type
    ).selections(__favourites).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewer",
      type = Viewer.type
    ).selections(__viewer).build()
  )
}
