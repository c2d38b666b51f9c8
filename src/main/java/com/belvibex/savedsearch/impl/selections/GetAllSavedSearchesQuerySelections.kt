/*
 * Describes the field tree that GetAllSavedSearchesQuery selects: viewer, then savedSearches, then
 * list with totalCount, hasNext and nodes, and each node with its scalars and three filter lists.
 * Only __root is public; the private lists exist to be embedded in their parents. Object
 * properties initialize in declaration order, so each child list is declared above the parent that
 * embeds it.
 */
package com.belvibex.savedsearch.impl.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.SavedSearchesAppliedFilterLabelOutput
import com.belvibex.graphql.type.SavedSearchesAppliedFilterOutput
import com.belvibex.graphql.type.SavedSearchesListOutput
import com.belvibex.graphql.type.SavedSearches
import com.belvibex.graphql.type.Viewer

public object GetAllSavedSearchesQuerySelections {
  /**
   * Shorthand for a leaf field with no sub-selections. The nested fields below call
   * CompiledField.Builder directly so they can attach their selections.
   */
  private fun field(name: String, type: com.apollographql.apollo3.api.CompiledType): CompiledSelection =
    CompiledField.Builder(name = name, type = type).build()

  /**
   * __labels and __atlasLabels both hang off fields of type SavedSearchesAppliedFilterLabelOutput
   * but select different names: name, nameLabel and valueLabel here, and the two atlas labels
   * below.
   */
  private val __labels: List<CompiledSelection> = listOf(
    field("name", GraphQLString.type.notNull()),
    field("nameLabel", GraphQLString.type.notNull()),
    field("valueLabel", GraphQLString.type.notNull())
  )

  private val __atlasLabels: List<CompiledSelection> = listOf(
    field("atlasNameLabel", GraphQLString.type.notNull()),
    field("atlasValueLabel", GraphQLString.type.notNull())
  )

  private val __appliedFilters: List<CompiledSelection> = listOf(
    field("name", GraphQLString.type.notNull()),
    field("value", GraphQLString.type.notNull())
  )

  /**
   * The chain notNull().list().notNull() reads as a non-null list of non-null items. So labels,
   * atlasLabels and appliedFilters are each a required list, and every entry in them is required
   * too.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    field("id", GraphQLString.type.notNull()),
    field("atlasId", GraphQLString.type.notNull()),
    field("notify", GraphQLBoolean.type.notNull()),
    field("searchResultsCount", GraphQLInt.type.notNull()),
    CompiledField.Builder(name = "labels", type = SavedSearchesAppliedFilterLabelOutput.type.notNull().list().notNull())
      .selections(__labels).build(),
    CompiledField.Builder(name = "atlasLabels", type = SavedSearchesAppliedFilterLabelOutput.type.notNull().list().notNull())
      .selections(__atlasLabels).build(),
    CompiledField.Builder(name = "appliedFilters", type = SavedSearchesAppliedFilterOutput.type.notNull().list().notNull())
      .selections(__appliedFilters).build()
  )

  /**
   * Unlike the leaf fields, list is nullable, as are savedSearches and viewer above it, so a
   * response may carry null at any of those three levels.
   */
  private val __list: List<CompiledSelection> = listOf(
    field("totalCount", GraphQLInt.type.notNull()),
    field("hasNext", GraphQLBoolean.type.notNull()),
    CompiledField.Builder(name = "nodes", type = SavedSearchesListOutput.type.notNull().list().notNull())
      .selections(__nodes).build()
  )

  private val __savedSearches: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "list", type = SavedSearchesListOutput.type).selections(__list).build()
  )

  private val __viewer: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "savedSearches", type = SavedSearches.type).selections(__savedSearches).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "viewer", type = Viewer.type).selections(__viewer).build()
  )
}
