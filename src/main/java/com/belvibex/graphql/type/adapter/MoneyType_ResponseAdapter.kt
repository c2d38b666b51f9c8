/*
 * Converts the MoneyType enum to and from its raw JSON string. Reading takes the next string and
 * looks it up with safeValueOf, and writing emits rawValue.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.MoneyType

object MoneyType_ResponseAdapter : Adapter<MoneyType> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoneyType {
        // A JSON null here makes !! throw a NullPointerException.
        return MoneyType.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MoneyType) {
        writer.value(value.rawValue)
    }
}
