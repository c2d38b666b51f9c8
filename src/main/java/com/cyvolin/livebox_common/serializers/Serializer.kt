package com.cyvolin.livebox_common.serializers

import java.lang.reflect.Type

import okio.Source

/**
 * Taking a reflective Type allows parameterized generic types, not just classes.
 */
interface Serializer {

    /**
     * Serializes [value] of the specified [type] into an okio source.
     */
    fun <T> serialize(value: T?, type: Type): Source

    /**
     * Deserializes an object of the specified [type] from the given okio [source].
     */
    fun <T> deserialize(source: Source, type: Type): T?
}
