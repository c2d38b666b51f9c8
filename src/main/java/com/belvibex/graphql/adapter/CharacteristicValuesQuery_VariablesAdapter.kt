/*
 * Writes the variables of CharacteristicValuesQuery as JSON and does not read them back. filters
 * is written only when it is Optional.Present, while type is always written as a non-null string.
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
import com.belvibex.graphql.CharacteristicValuesQuery
import com.belvibex.graphql.type.adapter.CharacteristicsFilterInput_InputAdapter

public object CharacteristicValuesQuery_VariablesAdapter :
    Adapter<CharacteristicValuesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CharacteristicValuesQuery {
    // Any attempt to read variables through this adapter fails at once with this exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CharacteristicValuesQuery
  ) {
    // Absent filters leave the key out entirely, while Present(null) still writes the key with a
    // JSON null through the nullable() layer.
    if (value.filters is Optional.Present) {
      writer.name("filters")
      CharacteristicsFilterInput_InputAdapter.obj(false).list().nullable().optional().toJson(writer, customScalarAdapters, value.filters)
    }

    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
