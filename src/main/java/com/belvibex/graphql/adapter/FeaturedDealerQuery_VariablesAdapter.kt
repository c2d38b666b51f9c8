/*
 * Serializes the two optional variables of FeaturedDealerQuery, filters and parameters, into the
 * request. fromJson always throws IllegalStateException, since variables are only written.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.FeaturedDealerQuery
import com.belvibex.graphql.type.adapter.AdvertSearchFilterInput_InputAdapter

object FeaturedDealerQuery_VariablesAdapter : Adapter<FeaturedDealerQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeaturedDealerQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeaturedDealerQuery
  ) {
    // Each variable is written only when it is Present, so an Absent one leaves no key. The two
    // checks are independent, so any combination can appear.
    if (value.filters is Optional.Present) {
      writer.name("filters")
      // From the outside in: optional() unwraps Present, nullable() writes null for Present(null),
      // list() writes a JSON array, and obj() writes each element as an object.
      AdvertSearchFilterInput_InputAdapter.obj().list().nullable().optional().toJson(writer, customScalarAdapters, value.filters)
    }
    if (value.parameters is Optional.Present) {
      writer.name("parameters")
      // Same chain without obj(), so each list element is written as a plain JSON string.
      StringAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.parameters)
    }
  }
}
