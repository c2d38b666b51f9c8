/*
 * Writes the query's page, perPage and search values as JSON request variables; reading them back
 * is not supported.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.WalletMovementsQuery

object WalletMovementsQuery_VariablesAdapter : Adapter<WalletMovementsQuery> {
  /**
   * Variables only go out with the request, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WalletMovementsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WalletMovementsQuery
  ) {
    // Names are written in the fixed order page, perPage, search, each with a non-null adapter,
    // and the enclosing braces are left to the caller.
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("perPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.perPage)
    writer.name("search")
    StringAdapter.toJson(writer, customScalarAdapters, value.search)
  }
}
