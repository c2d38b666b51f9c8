/*
 * Writes a PriceInput: the amount as a nested money object, then two optional boolean flags, then
 * the required isNegotiable flag. Only includeVat and isNet can be left out; amount and
 * isNegotiable appear on every call. Reading it throws.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.PriceInput

object PriceInput_InputAdapter : Adapter<PriceInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriceInput) {
        writer.name("amount")
        // obj() wraps MoneyInput's field pair in braces, giving for example "amount": {"value":
        // 100, "currencyCode": "EUR"}.
        MoneyInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.amount)
        if (value.includeVat is Optional.Present) {
            writer.name("includeVat")
            NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.includeVat)
        }
        if (value.isNet is Optional.Present) {
            writer.name("isNet")
            NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.isNet)
        }
        writer.name("isNegotiable")
        // BooleanAdapter takes a plain Boolean, so there is no null here, unlike the two flags
        // above.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isNegotiable)
    }
}
