/*
 * Describes the save-a-search mutation to ApolloClient: the operation text, the minId, filters and
 * subscriptionKey variables, and the Data tree read from the answer. SavedSearchServiceImpl builds
 * this mutation from a CreateSavedSearchParameter and reads data?.viewer?.savedSearches?.create.
 * It treats a null at any level of that chain as an error.
 */
package com.belvibex.savedsearch.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.type.SavedSearchesAppliedFilter
import com.belvibex.savedsearch.impl.adapter.SavedSearchCreateMutation_ResponseAdapter
import com.belvibex.savedsearch.impl.adapter.SavedSearchCreateMutation_VariablesAdapter
import com.belvibex.savedsearch.impl.selections.SavedSearchCreateMutationSelections

/**
 * Saves a search of these filters for the signed-in user, from the ad id it has seen up to, with
 * the subscription key of its alerts.
 */
public data class SavedSearchCreateMutation(
  public val minId: String,
  public val filters: List<SavedSearchesAppliedFilter>,
  public val subscriptionKey: String,
) : Mutation<SavedSearchCreateMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * SavedSearchCreateMutation_VariablesAdapter writes the three variables. The document declares
   * each of them non-null, and declares filters as a list of non-null items.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SavedSearchCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() opens and closes the outer JSON object around the Data adapter's field reading.
   */
  public override fun adapter(): Adapter<Data> = SavedSearchCreateMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree from SavedSearchCreateMutationSelections at the schema's Mutation
   * type.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Mutation.type
  )
  .selections(selections = SavedSearchCreateMutationSelections.__root)
  .build()

  public data class Data(
    public val viewer: Viewer?,
  ) : Mutation.Data

  public data class Viewer(
    public val savedSearches: SavedSearches?,
  )

  public data class SavedSearches(
    public val create: Create?,
  )

  /**
   * All three fields are non-null, so a Create in the answer always has id, atlasId and success;
   * only Create itself may be absent.
   */
  public data class Create(
    public val id: String,
    public val atlasId: String,
    public val success: Boolean,
  )

  public companion object {
    /**
     * id() and name() both return this operation name.
     */
    public const val OPERATION_ID: String = "SavedSearchCreateMutation"

    /**
     * mutation SavedSearchCreateMutation($minId: String!, $filters: [SavedSearchesAppliedFilter!]!, $subscriptionKey: String!) { viewer { savedSearches { create(minId: $minId, filters: $filters, subscriptionKey: $subscriptionKey) { id atlasId success } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation SavedSearchCreateMutation(${'$'}minId: String!, ${'$'}filters: [SavedSearchesAppliedFilter!]!, ${'$'}subscriptionKey: String!) { viewer { savedSearches { create(minId: ${'$'}minId, filters: ${'$'}filters, subscriptionKey: ${'$'}subscriptionKey) { id atlasId success } } } }"

    public const val OPERATION_NAME: String = "SavedSearchCreateMutation"
  }
}
