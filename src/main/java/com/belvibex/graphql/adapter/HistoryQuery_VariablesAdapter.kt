/*
 * Writes the query's page and itemsPerPage arguments as entries of the variables JSON object.
 * Reading variables back from JSON is not supported and always throws.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.HistoryQuery

object HistoryQuery_VariablesAdapter : Adapter<HistoryQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HistoryQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HistoryQuery,
  ) {
    writer.name("page")
    // Both values use the non-null Int adapter, so each one is always written as a number.
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("itemsPerPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.itemsPerPage)
  }
}
