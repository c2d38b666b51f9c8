/*
 * Writes a ParameterValueInput as a single required string field named value. The caller supplies
 * the surrounding object braces, as ParameterInput's adapter does with obj(). Deserializing it
 * throws IllegalStateException.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.ParameterValueInput

object ParameterValueInput_InputAdapter : Adapter<ParameterValueInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParameterValueInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParameterValueInput) {
        writer.name("value")
        // StringAdapter takes a non-null String, so there is no null or absent case.
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
