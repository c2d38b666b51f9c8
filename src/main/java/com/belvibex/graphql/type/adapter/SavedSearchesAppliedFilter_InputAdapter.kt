/*
 * Serializes a SavedSearchesAppliedFilter as two required string fields, name and then value, with
 * no optional handling. The braces come from whoever wraps this adapter with obj(). The fromJson
 * side throws IllegalStateException.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.SavedSearchesAppliedFilter

object SavedSearchesAppliedFilter_InputAdapter : Adapter<SavedSearchesAppliedFilter> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SavedSearchesAppliedFilter {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SavedSearchesAppliedFilter
    ) {
        writer.name("name")
        // Example: name "color" and value "red" produce "name": "color", "value": "red", in that
        // order, each through the non-null StringAdapter.
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
