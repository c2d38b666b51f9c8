/*
 * Describes to ApolloClient the updateNotify mutation under viewer.savedSearches, which sends one
 * SavedSearchesUpdateNotify input object. The answer is read into Data, where only success at the
 * bottom is guaranteed non-null. A null viewer, savedSearches or updateNotify gives no success
 * value at all.
 */
package com.belvibex.savedsearch.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.type.SavedSearchesUpdateNotify
import com.belvibex.savedsearch.impl.adapter.UpdateNotifyMutation_ResponseAdapter
import com.belvibex.savedsearch.impl.adapter.UpdateNotifyMutation_VariablesAdapter
import com.belvibex.savedsearch.impl.selections.UpdateNotifyMutationSelections

/**
 * The single input becomes the required $input variable; this class adds no fields of its own.
 */
public data class UpdateNotifyMutation(
  public val input: SavedSearchesUpdateNotify,
) : Mutation<UpdateNotifyMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing input is left to UpdateNotifyMutation_VariablesAdapter.
    UpdateNotifyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() lets the Data adapter read fields while the wrapper handles the outer object's braces.
   */
  public override fun adapter(): Adapter<Data> = UpdateNotifyMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree from UpdateNotifyMutationSelections at the schema's Mutation type.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Mutation.type
  )
  .selections(selections = UpdateNotifyMutationSelections.__root)
  .build()

  public data class Data(
    public val viewer: Viewer?,
  ) : Mutation.Data

  public data class Viewer(
    public val savedSearches: SavedSearches?,
  )

  public data class SavedSearches(
    public val updateNotify: UpdateNotify?,
  )

  public data class UpdateNotify(
    public val success: Boolean,
  )

  public companion object {
    /**
     * id() returns this fixed string, which differs from OPERATION_NAME.
     */
    public const val OPERATION_ID: String =
        "009f8b8aae83ab21fd040b5182fda5a78e88fe0401c2d4f56a3a7b38772d51a1"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation UpdateNotifyMutation($input: SavedSearchesUpdateNotify!) { viewer { savedSearches { updateNotify(input: $input) { success } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation UpdateNotifyMutation(${'$'}input: SavedSearchesUpdateNotify!) { viewer { savedSearches { updateNotify(input: ${'$'}input) { success } } } }"

    public const val OPERATION_NAME: String = "UpdateNotifyMutation"
  }
}
