/*
 * Pairs a characteristic id with a value whose Value subtype is chosen from its JSON shape,
 * through ValueDeserializer.
 */
package com.belviria.domain.entities

import com.belviria.domain.BooleanValue
import com.belviria.domain.MultiValue
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

data class Characteristic(val id: String, @JsonDeserialize(using = ValueDeserializer::class) val value: Value<*>)

/** A characteristic's value as the form data gives it: a boolean, one entry (label and key) or a list of entries. */
class ValueDeserializer : JsonDeserializer<Value<*>>() {
    override fun deserialize(parser: JsonParser, context: DeserializationContext): Value<*> {
        // Reads the whole value as a tree, so the node type can be inspected before choosing a
        // subtype.
        val node: JsonNode = parser.codec.readTree(parser)
        // A missing label or key reads as empty text, because path returns a missing node rather
        // than null.
        fun entry(it: JsonNode) = Value.Entry(it.path("label").asText(), it.path("key").asText())
        // Anything that is neither boolean nor array falls through to SingleValue; for example, a
        // bare "abc" gives an entry with an empty label and an empty key.
        return when {
            node.isBoolean -> BooleanValue(node.asBoolean())
            // Each array element becomes one Entry, so [] yields an empty MultiValue.
            node.isArray -> MultiValue(node.map(::entry))
            else -> SingleValue(entry(node))
        }
    }
}
