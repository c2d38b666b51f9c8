/*
 * Turns the params JSON object into a flat string map, reading only its search child and keeping
 * one decoded value per key.
 */
package com.belvibex.verticals.base.data.category;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.belvibex.verticals.base.helpers.SearchHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SearchRoutingParamsDeserializer extends JsonDeserializer<SearchRoutingParams.Params> {
    @Override
    public SearchRoutingParams.Params deserialize(JsonParser jp, DeserializationContext ctx) throws IOException {
        final SearchHelper searchHelper = new SearchHelper();

        // Reads the whole params subtree at once, so that its search child can be looked up by
        // name.
        JsonNode json = jp.readValueAsTree();
        SearchRoutingParams.Params params = new SearchRoutingParams.Params();
        JsonNode jsonSearchParams = json.get("search");
        // Without a search object, the map from the Params field initializer stays empty, so
        // hasValuesInRoutingParams returns false.
        if (jsonSearchParams != null) {
            params.routingParams = new HashMap<>();

            Iterator<Map.Entry<String, JsonNode>> it = jsonSearchParams.fields();
            while (it.hasNext()) {
                Map.Entry<String, JsonNode> entry = it.next();

                String key = entry.getKey();
                JsonNode value = entry.getValue();

                // For "a": ["x", "y"], only "x" is decoded. An empty array fails the size check
                // and goes to the else branch, where the array node itself is decoded.
                if (value.isArray() && value.size() > 0) {
                    // use first item as key value if json has an array value
                    params.routingParams.put(key, searchHelper.decodeValue(value.get(0)));
                } else {
                    params.routingParams.put(key, searchHelper.decodeValue(value));
                }
            }
        }

        return params;

    }
}
