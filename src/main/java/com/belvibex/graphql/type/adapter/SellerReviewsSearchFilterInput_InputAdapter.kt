/*
 * Encodes one SellerReviewsSearchFilterInput as the fields of a JSON object; it is the element
 * adapter used for the filters list of SellerReviewsSearchCriteria.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.SellerReviewsSearchFilterInput

object SellerReviewsSearchFilterInput_InputAdapter :
    Adapter<SellerReviewsSearchFilterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SellerReviewsSearchFilterInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SellerReviewsSearchFilterInput,
  ) {
    // Both code and value are required strings, always written with code first; the enclosing
    // object must already be open on the writer.
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
