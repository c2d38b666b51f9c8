package com.belvibex.verticals.base.data.adding;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the params of an ad being edited into {@link DataParams}: a plain value is kept under the
 * key "", an object under its own field names (e.g. a price's "0", "1" and "currency"), and an array
 * under the positions "0", "1", ...
 */
public class DataParamsDeserializer extends JsonDeserializer<DataParams> {

    @Override
    public DataParams deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        JsonNode node = jp.getCodec().readTree(jp);
        DataParams dataParams = new DataParams();
        if (node == null || !node.isObject()) {
            return dataParams;
        }
        Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            JsonNode value = field.getValue();
            HashMap<String, String> values = new HashMap<>();
            if (value.isObject()) {
                Iterator<Map.Entry<String, JsonNode>> inner = value.fields();
                while (inner.hasNext()) {
                    Map.Entry<String, JsonNode> entry = inner.next();
                    values.put(entry.getKey(), entry.getValue().asText());
                }
            } else if (value.isArray()) {
                for (int i = 0; i < value.size(); i++) {
                    values.put(String.valueOf(i), value.get(i).asText());
                }
            } else if (!value.isNull()) {
                values.put("", value.asText());
            }
            dataParams.params.put(field.getKey(), values);
        }
        return dataParams;
    }
}
