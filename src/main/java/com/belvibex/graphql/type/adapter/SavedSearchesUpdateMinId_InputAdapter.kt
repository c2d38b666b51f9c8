/*
 * Writes a SavedSearchesUpdateMinId as three required string fields, id, minId and atlasId, in
 * that order. Each goes through StringAdapter, so none can be null or omitted. The adapter only
 * writes; fromJson throws if the type is met in a response.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.SavedSearchesUpdateMinId

object SavedSearchesUpdateMinId_InputAdapter : Adapter<SavedSearchesUpdateMinId> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchesUpdateMinId {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SavedSearchesUpdateMinId
    ) {
        // The caller must already have opened an object, since only names and values are written
        // here.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("minId")
        StringAdapter.toJson(writer, customScalarAdapters, value.minId)
        writer.name("atlasId")
        StringAdapter.toJson(writer, customScalarAdapters, value.atlasId)
    }
}
