/*
 * Jackson deserializer that yields the JSON value at the parser as its own JSON text instead of
 * binding it to a type.
 */
package com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.TreeNode
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

import java.io.IOException

class RawStringDeserializer : StdDeserializer<String>(String::class.java) {
    @Throws(IOException::class)
    override fun deserialize(jsonParser: JsonParser, deserializationContext: DeserializationContext): String {
        // readTree consumes the whole value, so an object like {"a":1} comes back as the text
        // {"a":1}.
        return jsonParser.codec.readTree<TreeNode>(jsonParser).toString()
    }
}
