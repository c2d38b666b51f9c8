/*
 * Writes PendingPaymentsQuery's page and itemsPerPage variables as name/value pairs into an object
 * the caller has already opened. fromJson always throws, so the variables can't be read back
 * through this adapter.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.PendingPaymentsQuery

object PendingPaymentsQuery_VariablesAdapter : Adapter<PendingPaymentsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PendingPaymentsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PendingPaymentsQuery) {
    writer.name("page")
    // Both values go through the non-null IntAdapter, so each is always written as a number.
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("itemsPerPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.itemsPerPage)
  }
}
