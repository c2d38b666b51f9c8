/*
 * Describes the field tree that SavedSearchCreateMutation selects: viewer, then savedSearches,
 * then create, which returns the required id, atlasId and success. Its nullability matches the
 * response adapter: the upper levels may be null and the create fields may not. Each child list is
 * declared above the parent that embeds it.
 */
package com.belvibex.savedsearch.impl.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.SavedSearches
import com.belvibex.graphql.type.SavedSearchesCreateResult
import com.belvibex.graphql.type.Viewer

public object SavedSearchCreateMutationSelections {
  /**
   * These three names, in this order, match RESPONSE_NAMES in the Create response adapter.
   */
  private val __create: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "atlasId", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "success", type = GraphQLBoolean.type.notNull()).build()
  )

  private val __savedSearches: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "create", type = SavedSearchesCreateResult.type).selections(__create).build()
  )

  private val __viewer: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "savedSearches", type = SavedSearches.type).selections(__savedSearches).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "viewer", type = Viewer.type).selections(__viewer).build()
  )
}
