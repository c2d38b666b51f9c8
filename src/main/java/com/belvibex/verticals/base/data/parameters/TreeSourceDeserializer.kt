/*
 * Jackson deserializer that reads a JSON object as a tree and flattens it into an
 * insertion-ordered map of field names to text values.
 */
package com.belvibex.verticals.base.data.parameters

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import java.util.LinkedHashMap

class TreeSourceDeserializer : JsonDeserializer<Map<String, String>>() {

    @Throws(IOException::class)
    override fun deserialize(jp: JsonParser?, ctxt: DeserializationContext?): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        // A null parser or codec leaves fields null, so the result is an empty map.
        val fields: Iterator<Map.Entry<String, JsonNode>>? = jp?.codec?.readTree<JsonNode>(jp)?.fields()
        if (fields != null) {
            while (fields.hasNext()) {
                val (key, value) = fields.next()
                // asText gives scalars as text, while nested objects and arrays become empty
                // strings.
                val valueAsString = value.asText()
                map[key] = valueAsString
            }
        }
        return map
    }
}
