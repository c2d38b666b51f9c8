/*
 * Writes the three ScreenComponentsQuery variables as name/value pairs in the order categoryId,
 * screen, platform. fromJson always throws, so the variables can't be read back through this
 * adapter.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.ScreenComponentsQuery
import com.belvibex.graphql.type.adapter.Platform_ResponseAdapter

public object ScreenComponentsQuery_VariablesAdapter : Adapter<ScreenComponentsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ScreenComponentsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ScreenComponentsQuery,
  ) {
    writer.name("categoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
    writer.name("screen")
    StringAdapter.toJson(writer, customScalarAdapters, value.screen)
    writer.name("platform")
    // platform is written through Platform_ResponseAdapter rather than a string adapter, so its
    // JSON form is whatever that adapter writes.
    Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}
