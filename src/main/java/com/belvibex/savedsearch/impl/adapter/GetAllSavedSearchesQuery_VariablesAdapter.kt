/*
 * Serializes the variables of GetAllSavedSearchesQuery as JSON for a request, and refuses to read
 * them back. The only variable written is the integer offset.
 */
package com.belvibex.savedsearch.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.savedsearch.impl.GetAllSavedSearchesQuery

public object GetAllSavedSearchesQuery_VariablesAdapter : Adapter<GetAllSavedSearchesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAllSavedSearchesQuery {
    // Variables only go out to the server, so any attempt to parse them fails loudly instead of
    // producing an empty query.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetAllSavedSearchesQuery) {
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
  }
}
