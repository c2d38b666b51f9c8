/*
 * Jackson hands every JSON field to set and writes the map back as flat fields, so the links
 * round-trip in their received order; a repeated name replaces the earlier value, and get gives
 * null for an unknown name.
 */
package com.belvibex.verticals.base.data;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The links (name to address) that come with an ad confirmation.
 */
public class ConfirmAdLinks implements Serializable {

    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    @JsonAnySetter
    public void set(String name, String value) {
        values.put(name, value);
    }

    @JsonAnyGetter
    public Map<String, String> getValues() {
        return values;
    }

    public String get(String name) {
        return values.get(name);
    }
}
