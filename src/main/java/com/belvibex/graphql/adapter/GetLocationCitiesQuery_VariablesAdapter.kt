/*
 * Writes the variables of GetLocationCitiesQuery into the request JSON, emitting limit, page,
 * regionID and cityID only when each is Optional.Present. Reading variables back is refused with
 * an exception.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.GetLocationCitiesQuery

public object GetLocationCitiesQuery_VariablesAdapter : Adapter<GetLocationCitiesQuery> {
  // Variables are only ever written, never read back.
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLocationCitiesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLocationCitiesQuery,
  ) {
    // An Absent variable is skipped entirely, while Present(null) still writes the key with a JSON
    // null. For example, limit = Present(20) with the rest Absent produces just "limit": 20.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      // optional() unwraps the Present value before the nullable Int adapter writes it, so the
      // Optional wrapper never appears in the JSON.
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.page)
    }
    if (value.regionID is Optional.Present) {
      writer.name("regionID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.regionID)
    }
    if (value.cityID is Optional.Present) {
      writer.name("cityID")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.cityID)
    }
  }
}
