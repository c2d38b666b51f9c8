/*
 * Writes the adId variable of FavouriteAdDeleteMutation as a JSON string field when the request is
 * built. Variables are only written, so fromJson always throws IllegalStateException.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.FavouriteAdDeleteMutation

object FavouriteAdDeleteMutation_VariablesAdapter : Adapter<FavouriteAdDeleteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FavouriteAdDeleteMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FavouriteAdDeleteMutation
  ) {
    writer.name("adId")
    // There is no Optional check, so adId is always sent.
    StringAdapter.toJson(writer, customScalarAdapters, value.adId)
  }
}
