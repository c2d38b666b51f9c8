/*
 * Describes the field tree that UpdateNotifyMutation selects: viewer, then savedSearches, then
 * updateNotify, returning a required success flag. Everything above success is nullable. The lists
 * are declared bottom-up because each parent embeds the list above it.
 */
package com.belvibex.savedsearch.impl.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.SavedSearches
import com.belvibex.graphql.type.SavedSearchesResult
import com.belvibex.graphql.type.Viewer

public object UpdateNotifyMutationSelections {
  private val __updateNotify: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The view model reads updateNotify?.success here and switches its local notify value only when
   * this is true.
   */
  private val __savedSearches: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateNotify",
      type = SavedSearchesResult.type
    ).selections(__updateNotify).build()
  )

  private val __viewer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "savedSearches",
      type = SavedSearches.type
    ).selections(__savedSearches).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "viewer",
      type = Viewer.type
    ).selections(__viewer).build()
  )
}
