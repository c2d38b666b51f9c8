/*
 * Writes the variables of FavouriteAdsIdsQuery. The only variable, pagination, is an Optional
 * input object. fromJson always throws, because variables are only serialized.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.FavouriteAdsIdsQuery
import com.belvibex.graphql.type.adapter.FavouritesPagination_InputAdapter

object FavouriteAdsIdsQuery_VariablesAdapter : Adapter<FavouriteAdsIdsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FavouriteAdsIdsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FavouriteAdsIdsQuery
  ) {
    // An Absent pagination writes nothing, not even the key. Present(null) writes "pagination":
    // null through nullable(), and optional() unwraps the Present value before the input adapter
    // sees it.
    if (value.pagination is Optional.Present) {
      writer.name("pagination")
      FavouritesPagination_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.pagination)
    }
  }
}
