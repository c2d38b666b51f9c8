/*
 * Writes the mutation's single variable, input, through SendFirstMessageInput_InputAdapter.
 * fromJson always throws, so the variables can't be read back.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.SendFirstMessageMutation
import com.belvibex.graphql.type.adapter.SendFirstMessageInput_InputAdapter

public object SendFirstMessageMutation_VariablesAdapter : Adapter<SendFirstMessageMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendFirstMessageMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SendFirstMessageMutation,
  ) {
    writer.name("input")
    // obj() opens and closes a nested JSON object around the fields the input adapter writes.
    SendFirstMessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
