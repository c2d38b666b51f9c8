/*
 * Serializes a MapConfigurationInput into JSON fields for GraphQL variables, and refuses to read
 * one. Each of its two fields is written only when its Optional is Present, so Absent drops the
 * key while Present(null) writes an explicit null. No braces are written here, so a caller must
 * wrap this adapter, for example with obj().
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.MapConfigurationInput

object MapConfigurationInput_InputAdapter : Adapter<MapConfigurationInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MapConfigurationInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MapConfigurationInput
    ) {
        // Example: zoom = Optional.Present(12.5) writes "zoom": 12.5, while Optional.Absent writes
        // nothing.
        if (value.zoom is Optional.Present) {
            writer.name("zoom")
            NullableDoubleAdapter.optional().toJson(writer, customScalarAdapters, value.zoom)
        }
        if (value.radius is Optional.Present) {
            writer.name("radius")
            NullableDoubleAdapter.optional().toJson(writer, customScalarAdapters, value.radius)
        }
    }
}
