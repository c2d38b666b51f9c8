/*
 * Writes an ImageSize input's optional width and height as nullable integers into an object the
 * caller has opened, skipping any field that is Absent; decoding is refused.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.ImageSize

public object ImageSize_InputAdapter : Adapter<ImageSize> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ImageSize = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ImageSize,
  ) {
    // For example, width Present(300) with height Absent writes only "width":300, while height
    // Present(null) would add "height":null.
    if (value.width is Optional.Present) {
      writer.name("width")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.width)
    }
    if (value.height is Optional.Present) {
      writer.name("height")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.height)
    }
  }
}
