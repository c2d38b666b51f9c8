/*
 * Holds the routing target for a category search: a category id and a map of string parameters
 * that a custom deserializer fills from the params JSON object.
 */
package com.belvibex.verticals.base.data.category;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;
import java.util.HashMap;

public class SearchRoutingParams implements Serializable {
    @JsonProperty("category")
    public String categoryId;

    @JsonProperty("params")
    @JsonDeserialize(using = SearchRoutingParamsDeserializer.class)
    public Params params;

    /**
     * Returns true only when both params and its map exist and the map has at least one entry; a
     * missing params key leaves params null.
     */
    public boolean hasValuesInRoutingParams() {
        return params != null && params.routingParams != null && params.routingParams.size() > 0;
    }

    static public class Params implements Serializable {
        public HashMap<String, String> routingParams = new HashMap<>();
    }
}
