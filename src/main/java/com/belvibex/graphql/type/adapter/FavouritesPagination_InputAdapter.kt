/*
 * Writes a FavouritesPagination as two integer fields, offset then limit, into an object the
 * caller has already opened. Decoding is refused because the type only travels as a request
 * variable.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.FavouritesPagination

public object FavouritesPagination_InputAdapter : Adapter<FavouritesPagination> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FavouritesPagination = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FavouritesPagination,
  ) {
    // Both fields are non-optional, so their keys are always written, unlike inputs elsewhere that
    // check for Optional.Present first.
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}
