/*
 * Jackson deserializer that turns a JSON object into an ObservedSearchParameters whose
 * searchParams map holds every value as a string. Each entry of the nested "search" object is
 * decoded through SearchHelper.decodeValue and filed under the part of its key before the first
 * colon. The "from" and "to" halves of a key are merged into one value however they are ordered.
 * Every other top-level field is stored as plain text under its own key, and "min_id" is also
 * copied into minId.
 */
package com.belvibex.verticals.base.data.observed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.belvibex.verticals.base.helpers.SearchHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ObservedSearchParamsDeserializer extends JsonDeserializer<ObservedSearchParameters> {
    /**
     * Function used to construct an ObservedSearchParameters reading the object form json in the form it is received from API, then converting it again into
     * parameters understandable from API
     *
     * @param jp   object for parsing
     * @return Constructed ObservedSearchParameter
     */
    @Override
    public ObservedSearchParameters deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {

        // The whole object is read into a tree first, so the loop below can walk fields by name
        // rather than by parser tokens.
        JsonNode node = jp.getCodec().readTree(jp);
        SearchHelper searchHelper = new SearchHelper();

        ObservedSearchParameters searchObj = new ObservedSearchParameters();
        // The map must exist before the loop, because the range branches read earlier values back
        // from it.
        searchObj.searchParams = new HashMap<String, String>();

        Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            JsonNode value = field.getValue();

            if (field.getKey().equals("search")) {
                Iterator<Map.Entry<String, JsonNode>> searchFields = value.fields();
                // keys look like "manufacturer:from", "manufacturer:to" or "manufacturer"; ranges are merged into "from;to"
                while (searchFields.hasNext()) {
                    Map.Entry<String, JsonNode> innerField = searchFields.next();
                    String keyParam = innerField.getKey();
                    // Only the first colon splits the key: "price:from" gives base "price" and
                    // extension "from", while a key without a colon gives an empty extension and
                    // falls to the default branch.
                    String extensionParam = keyParam.contains(":") ? keyParam.substring(keyParam.indexOf(":") + 1) : "";
                    keyParam = keyParam.contains(":") ? keyParam.substring(0, keyParam.indexOf(":")) : keyParam;
                    String oldValue = searchObj.searchParams.get(keyParam);
                    switch (extensionParam) {
                        case "to":
                            // With no earlier value this starts from ";", so "price:to" = 20 alone
                            // yields ";20"; after a "from" of 10 it yields "10;" + "20" = "10;20".
                            searchObj.searchParams.put(keyParam, (new StringBuilder().append(oldValue != null ? oldValue : ";").append(searchHelper.decodeValue(innerField.getValue()))
                                    .toString()).replace(";;", ";"));
                            break;
                        case "from":
                            // After an earlier "to" of 20 (stored as ";20"), a "from" of 10 builds
                            // "10;;20", which the replace collapses to "10;20"; alone it yields
                            // "10;".
                            searchObj.searchParams.put(keyParam, new StringBuilder().append(searchHelper.decodeValue(innerField.getValue())).append(";").append(oldValue != null ? oldValue : "")
                                    .toString().replace(";;", ";"));
                            break;
                        default:
                            // A key with no recognised extension overwrites whatever was stored
                            // under the same base key, including a merged range.
                            searchObj.searchParams.put(keyParam, searchHelper.decodeValue(innerField.getValue()));
                            break;
                    }
                }
            } else {
                if (field.getKey().equals("min_id")) {
                    searchObj.minId = field.getValue().asText();
                }
                // min_id is kept in the map as well as in minId.
                searchObj.searchParams.put(field.getKey(), value.asText());
            }
        }
        return searchObj;
    }
}
