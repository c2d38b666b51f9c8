/*
 * Describes to ApolloClient the updateMinId mutation under viewer.savedSearches, which takes its
 * whole argument as one SavedSearchesUpdateMinId input object. The answer is read into Data.
 * viewer, savedSearches and updateMinId may each be null, and success inside UpdateMinId is
 * non-null.
 */
package com.belvibex.savedsearch.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.type.SavedSearchesUpdateMinId
import com.belvibex.savedsearch.impl.adapter.UpdateMinIdMutation_ResponseAdapter
import com.belvibex.savedsearch.impl.adapter.UpdateMinIdMutation_VariablesAdapter
import com.belvibex.savedsearch.impl.selections.UpdateMinIdMutationSelections

/**
 * The input object travels as the single required $input variable; its fields come from the
 * SavedSearchesUpdateMinId type, not from this class.
 */
public data class UpdateMinIdMutation(
  public val input: SavedSearchesUpdateMinId,
) : Mutation<UpdateMinIdMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Delegates to UpdateMinIdMutation_VariablesAdapter to write input.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateMinIdMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that the outer JSON object's braces are read around its
   * fields.
   */
  public override fun adapter(): Adapter<Data> = UpdateMinIdMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree from UpdateMinIdMutationSelections at the schema's Mutation type.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Mutation.type
  )
  .selections(selections = UpdateMinIdMutationSelections.__root)
  .build()

  public data class Data(
    public val viewer: Viewer?,
  ) : Mutation.Data

  public data class Viewer(
    public val savedSearches: SavedSearches?,
  )

  public data class SavedSearches(
    public val updateMinId: UpdateMinId?,
  )

  public data class UpdateMinId(
    public val success: Boolean,
  )

  public companion object {
    /**
     * id() returns this fixed string instead of the operation name.
     */
    public const val OPERATION_ID: String =
        "c5dd8d05f471cbaa99e4db9b0ca01b417721b3b32204f69c7142b3aaa9949fa3"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation UpdateMinIdMutation($input: SavedSearchesUpdateMinId!) { viewer { savedSearches { updateMinId(input: $input) { success } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation UpdateMinIdMutation(${'$'}input: SavedSearchesUpdateMinId!) { viewer { savedSearches { updateMinId(input: ${'$'}input) { success } } } }"

    public const val OPERATION_NAME: String = "UpdateMinIdMutation"
  }
}
