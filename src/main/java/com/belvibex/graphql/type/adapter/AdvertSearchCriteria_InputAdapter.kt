/*
 * Serializes AdvertSearchCriteria, where each of searchTerms, filters and after is optional and
 * emitted only when Present. Reading is refused. The filters list hands each element to
 * AdvertSearchFilterInput_InputAdapter, wrapped so that every filter becomes its own nested
 * object.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.AdvertSearchCriteria

object AdvertSearchCriteria_InputAdapter : Adapter<AdvertSearchCriteria> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AdvertSearchCriteria = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdvertSearchCriteria,
  ) {
    // If all three fields are Absent, the adapter writes no keys and the enclosing object ends up
    // empty.
    if (value.searchTerms is Optional.Present) {
      writer.name("searchTerms")
      // The elements of the list are non-null strings, but the list itself may be null. For
      // example, Present(listOf("a","b")) writes ["a","b"], while Present(null) writes null.
      StringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters,
          value.searchTerms)
    }

    if (value.filters is Optional.Present) {
      writer.name("filters")
      // obj() wraps each filter element in its own JSON object, list() writes the surrounding
      // array, and nullable() with optional() handle a null list and an Absent one.
      AdvertSearchFilterInput_InputAdapter.obj().list().nullable().optional().toJson(writer,
          customScalarAdapters, value.filters)
    }

    if (value.after is Optional.Present) {
      writer.name("after")
      // after is a nullable string, written only when Present.
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.after)
    }
  }
}
