/*
 * Translates the Platform enum to its raw JSON string on write, and back through safeValueOf on
 * read, with one string token per value.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.Platform

object Platform_ResponseAdapter : Adapter<Platform> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Platform {
        // A null token fails on !! before safeValueOf runs.
        return Platform.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Platform) {
        writer.value(value.rawValue)
    }
}
