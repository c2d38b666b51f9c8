/*
 * Writes a ParameterInput as JSON fields. key is written only when its Optional is Present, and
 * values is written on every call. Each list element goes through ParameterValueInput's adapter
 * wrapped in an object, and reading the type back throws.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.ParameterInput

object ParameterInput_InputAdapter : Adapter<ParameterInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParameterInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParameterInput) {
        // Absent omits key entirely, while Present(null) writes "key": null.
        if (value.key is Optional.Present) {
            writer.name("key")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.key)
        }
        writer.name("values")
        // The list itself must be non-null, but its elements may be null; each non-null element
        // becomes an object such as {"value": "x"}.
        ParameterValueInput_InputAdapter.obj().nullable().list()
            .toJson(writer, customScalarAdapters, value.values)
    }
}
