/*
 * Builds the JSON field list for a PostingAdvertInput, mixing scalars, an enum and nested input
 * objects. Optional fields are written only when Present, in a fixed order, while photos and
 * parameters are always written as lists of objects. Nested types are delegated to their own input
 * adapters wrapped in obj(), so each one gets its braces. Reading this type back throws.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional
import com.belvibex.graphql.type.PostingAdvertInput

object PostingAdvertInput_InputAdapter : Adapter<PostingAdvertInput> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostingAdvertInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostingAdvertInput) {
        // Every Optional check below follows one rule: Absent leaves the key out, Present(null)
        // sends null, and Present(x) sends x.
        if (value.id is Optional.Present) {
            writer.name("id")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.id)
        }
        if (value.categoryId is Optional.Present) {
            writer.name("categoryId")
            NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.categoryId)
        }
        if (value.newUsed is Optional.Present) {
            writer.name("newUsed")
            // The enum's response adapter is used for writing too. nullable() lets Present(null)
            // write null, and optional() unwraps Present.
            NewUsed_ResponseAdapter.nullable().optional().toJson(
                writer,
                customScalarAdapters,
                value.newUsed
            )
        }
        if (value.contact is Optional.Present) {
            writer.name("contact")
            // obj() opens and closes an object around the contact adapter's fields, which write no
            // braces themselves.
            AdvertContactInput_InputAdapter.obj().nullable().optional()
                .toJson(writer, customScalarAdapters, value.contact)
        }
        if (value.title is Optional.Present) {
            writer.name("title")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.title)
        }
        if (value.description is Optional.Present) {
            writer.name("description")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.description)
        }
        // photos is written on every call as a non-null list whose elements are non-null image
        // objects; an empty list gives [].
        writer.name("photos")
        ImageInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.photos)
        writer.name("parameters")
        // This has the same shape as photos: each ParameterInput becomes its own object inside a
        // non-null array.
        ParameterInput_InputAdapter.obj().list().toJson(
            writer,
            customScalarAdapters,
            value.parameters
        )
        if (value.price is Optional.Present) {
            writer.name("price")
            PriceInput_InputAdapter.obj().nullable().optional()
                .toJson(writer, customScalarAdapters, value.price)
        }
        if (value.location is Optional.Present) {
            writer.name("location")
            LocationInput_InputAdapter.obj().nullable().optional()
                .toJson(writer, customScalarAdapters, value.location)
        }
        if (value.standId is Optional.Present) {
            writer.name("standId")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.standId)
        }
        if (value.autoRenew is Optional.Present) {
            writer.name("autoRenew")
            // autoRenew goes out as a nullable string, not a boolean.
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.autoRenew)
        }
        if (value.brandProgram is Optional.Present) {
            writer.name("brandProgram")
            BrandProgramInput_InputAdapter.obj().nullable().optional()
                .toJson(writer, customScalarAdapters, value.brandProgram)
        }
    }
}
