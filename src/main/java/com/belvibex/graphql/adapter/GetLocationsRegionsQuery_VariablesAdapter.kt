/*
 * Writes the limit and page variables of GetLocationsRegionsQuery into the request JSON, skipping
 * any that are Optional.Absent. Parsing variables is refused.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.GetLocationsRegionsQuery

public object GetLocationsRegionsQuery_VariablesAdapter : Adapter<GetLocationsRegionsQuery> {
  // Variables are only ever written, never read back.
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLocationsRegionsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLocationsRegionsQuery,
  ) {
    // Present(null) still emits "limit": null, while Absent leaves the key out, so an explicit
    // null and an omitted variable stay distinct in the request.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.limit)
    }
    // page follows the same rule. For example, page = Present(2) with limit Absent writes only
    // "page": 2.
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.page)
    }
  }
}
