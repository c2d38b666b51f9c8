/*
 * Maps the NewUsed enum between its JSON string form and Kotlin: fromJson reads one string and
 * passes it to safeValueOf, and toJson writes the constant's rawValue.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.NewUsed

object NewUsed_ResponseAdapter : Adapter<NewUsed> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewUsed {
        // !! turns a JSON null into a NullPointerException; null support comes from wrapping, as
        // nullable() does in the advert adapter.
        return NewUsed.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewUsed) {
        writer.value(value.rawValue)
    }
}
