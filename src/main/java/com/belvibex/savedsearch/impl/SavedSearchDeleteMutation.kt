/*
 * Describes to ApolloClient the delete mutation under viewer.savedSearches, which is aimed at one
 * saved search. The mutation takes two String variables and reads the answer into Data. viewer,
 * savedSearches and delete may each be null, and only success inside Delete is non-null.
 */
package com.belvibex.savedsearch.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.savedsearch.impl.adapter.SavedSearchDeleteMutation_ResponseAdapter
import com.belvibex.savedsearch.impl.adapter.SavedSearchDeleteMutation_VariablesAdapter
import com.belvibex.savedsearch.impl.selections.SavedSearchDeleteMutationSelections

/**
 * Both properties are required strings and become the $id and $atlastId variables of the document.
 */
public data class SavedSearchDeleteMutation(
  public val id: String,
  public val atlastId: String,
) : Mutation<SavedSearchDeleteMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SavedSearchDeleteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() brackets the Data adapter's reading with the outer JSON object.
   */
  public override fun adapter(): Adapter<Data> = SavedSearchDeleteMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Mutation.type
  )
  .selections(selections = SavedSearchDeleteMutationSelections.__root)
  .build()

  public data class Data(
    public val viewer: Viewer?,
  ) : Mutation.Data

  public data class Viewer(
    public val savedSearches: SavedSearches?,
  )

  public data class SavedSearches(
    public val delete: Delete?,
  )

  /**
   * success is the only field selected. A null Delete and a false success are separate outcomes
   * that a caller must tell apart.
   */
  public data class Delete(
    public val success: Boolean,
  )

  public companion object {
    /**
     * Returned by id(); unlike the other operations' ids, this is a fixed opaque string that
     * differs from OPERATION_NAME.
     */
    public const val OPERATION_ID: String =
        "9501232e4a1bd0f6fe7222bc237c2ffd5a3cd14c5581acaa3ced9be5bdfbb33e"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation SavedSearchDeleteMutation($id: String!, $atlastId: String!) { viewer { savedSearches { delete(id: $id, atlastId: $atlastId) { success } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SavedSearchDeleteMutation(${'$'}id: String!, ${'$'}atlastId: String!) { viewer { savedSearches { delete(id: ${'$'}id, atlastId: ${'$'}atlastId) { success } } } }"

    public const val OPERATION_NAME: String = "SavedSearchDeleteMutation"
  }
}
