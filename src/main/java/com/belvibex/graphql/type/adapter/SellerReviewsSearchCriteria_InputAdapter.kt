/*
 * Writes a SellerReviewsSearchCriteria input object, whose single optional filters field is
 * delegated element by element to SellerReviewsSearchFilterInput_InputAdapter.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.SellerReviewsSearchCriteria

object SellerReviewsSearchCriteria_InputAdapter : Adapter<SellerReviewsSearchCriteria> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SellerReviewsSearchCriteria = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SellerReviewsSearchCriteria,
  ) {
    // An Absent filters value leaves the key out entirely, which a server can tell apart from an
    // explicit null.
    if (value.filters is Optional.Present) {
      writer.name("filters")
      // The chain reads inside out: obj() writes each filter as an object, list() makes an array
      // of them, nullable() allows null, and optional() unwraps Present, so Present(null) writes
      // "filters": null and Present(listOf(f)) writes a one-element array.
      SellerReviewsSearchFilterInput_InputAdapter.obj().list().nullable().optional().toJson(writer, customScalarAdapters, value.filters)
    }
  }
}
