/*
 * Writes the variables of SavedSearchDeleteMutation, as the string fields id and atlastId, into an
 * object that the caller has already opened. Reading them back is not supported.
 */
package com.belvibex.savedsearch.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.savedsearch.impl.SavedSearchDeleteMutation

@Suppress(
  "NAME_SHADOWING",
  "UnusedImport"
)
public object SavedSearchDeleteMutation_VariablesAdapter : Adapter<SavedSearchDeleteMutation> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SavedSearchDeleteMutation {
    // Any attempt to read these variables from JSON raises IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SavedSearchDeleteMutation,
  ) {
    // With id "a" and atlastId "b", this emits "id": "a", "atlastId": "b", in that order.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("atlastId")
    StringAdapter.toJson(writer, customScalarAdapters, value.atlastId)
  }
}
