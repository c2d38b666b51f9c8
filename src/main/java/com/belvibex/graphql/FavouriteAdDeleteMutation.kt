/*
 * Defines a mutation that removes one advert from the viewer's favourites by adId and reads back a
 * success flag nested under viewer, favourites and delete. Variables and response decoding come
 * from generated adapters, and the root selection tree from generated selections. Only the leaf
 * success is non-null; each enclosing level can be null, so a caller reads
 * data?.viewer?.favourites?.delete?.success and must treat a null result apart from false.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.FavouriteAdDeleteMutation_ResponseAdapter
import com.belvibex.graphql.adapter.FavouriteAdDeleteMutation_VariablesAdapter
import com.belvibex.graphql.selections.FavouriteAdDeleteMutationSelections

/**
 * adId is a required String! variable, so it has no Optional wrapper or default.
 */
public data class FavouriteAdDeleteMutation(
  public val adId: String,
) : Mutation<FavouriteAdDeleteMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FavouriteAdDeleteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = FavouriteAdDeleteMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Mutation.type
  )
  .selections(selections = FavouriteAdDeleteMutationSelections.__root)
  .build()

  public data class Data(
    public val viewer: Viewer?,
  ) : Mutation.Data

  public data class Viewer(
    public val favourites: Favourites?,
  )

  public data class Favourites(
    public val delete: Delete?,
  )

  /**
   * success is non-null, so whenever delete is present the flag holds true or false.
   */
  public data class Delete(
    public val success: Boolean,
  )

  public companion object {
    /**
     * Hash returned by id().
     */
    public const val OPERATION_ID: String =
        "d6da6699834c458068ae62eeae6db6a71c9babe4179910454c9a5b146f91a160"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * mutation FavouriteAdDeleteMutation($adId: String!) { viewer { favourites { delete(adId: $adId) { success } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation FavouriteAdDeleteMutation(${'$'}adId: String!) { viewer { favourites { delete(adId: ${'$'}adId) { success } } } }"

    public const val OPERATION_NAME: String = "FavouriteAdDeleteMutation"
  }
}
