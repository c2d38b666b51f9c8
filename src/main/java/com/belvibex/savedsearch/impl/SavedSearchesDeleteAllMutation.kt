/*
 * Describes to ApolloClient the deleteAll mutation under viewer.savedSearches, which takes no
 * arguments. The answer is read into Data, where viewer, savedSearches and deleteAll may each be
 * null and success is not. Because there are no variables, the class has no properties and
 * supplies its own equality.
 */
package com.belvibex.savedsearch.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.savedsearch.impl.adapter.SavedSearchesDeleteAllMutation_ResponseAdapter
import com.belvibex.savedsearch.impl.selections.SavedSearchesDeleteAllMutationSelections

public class SavedSearchesDeleteAllMutation() : Mutation<SavedSearchesDeleteAllMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the document declares no variables, so there is nothing to write.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {

  }

  /**
   * obj() supplies the outer JSON object's braces around the Data adapter.
   */
  public override fun adapter(): Adapter<Data> = SavedSearchesDeleteAllMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Mutation.type
  )
  .selections(selections = SavedSearchesDeleteAllMutationSelections.__root)
  .build()

  /**
   * Equality depends only on the runtime class, so SavedSearchesDeleteAllMutation() ==
   * SavedSearchesDeleteAllMutation() is true. hashCode agrees by returning the class's hash.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public data class Data(
    public val viewer: Viewer?,
  ) : Mutation.Data

  public data class Viewer(
    public val savedSearches: SavedSearches?,
  )

  public data class SavedSearches(
    public val deleteAll: DeleteAll?,
  )

  public data class DeleteAll(
    public val success: Boolean,
  )

  public companion object {
    /**
     * Returned by id(); this fixed string differs from OPERATION_NAME.
     */
    public const val OPERATION_ID: String =
        "c8f91bc4887929294002bad93c55e4402a70e968cc1c53f77db1221cee87175f"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation SavedSearchesDeleteAllMutation { viewer { savedSearches { deleteAll { success } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SavedSearchesDeleteAllMutation { viewer { savedSearches { deleteAll { success } } } }"

    public const val OPERATION_NAME: String = "SavedSearchesDeleteAllMutation"
  }
}
