/*
 * Shapes a mutation that deletes a favourite through viewer.favourites.delete and reads back a
 * single non-null success flag. The viewer, favourites and delete levels are all nullable, so a
 * null at any of them leaves no success value in the response.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.Favourites
import com.belvibex.graphql.type.FavouritesDeleteOutput
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.Viewer

public object FavouriteAdDeleteMutationSelections {
  private val __delete: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val __favourites: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "delete",
      type = FavouritesDeleteOutput.type
    ).selections(__delete).build()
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
