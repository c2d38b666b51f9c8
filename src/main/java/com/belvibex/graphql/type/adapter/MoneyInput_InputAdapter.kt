/*
 * Writes both members of a MoneyInput as JSON fields on every call, value first and then
 * currencyCode. Reading it from a response throws. The opening and closing braces come from the
 * caller's obj() wrapper, as in the price adapter.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.MoneyInput

object MoneyInput_InputAdapter : Adapter<MoneyInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoneyInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MoneyInput) {
        writer.name("value")
        // AnyAdapter chooses the JSON form from the runtime type of value.
        AnyAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("currencyCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
    }
}
