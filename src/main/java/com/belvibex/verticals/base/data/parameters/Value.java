/*
 * Ties a list of parameter keys and categories to the choices in values. The keys, categories and
 * values fields start initialised, so a missing field gives empty data; icons and forParents stay
 * null when absent.
 */
package com.belvibex.verticals.base.data.parameters;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The choices given to the parameters named in keys, within the listed categories.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Value implements Serializable {

    @JsonProperty("keys")
    public ArrayList<String> keys = new ArrayList<>();

    @JsonProperty("categories")
    public ArrayList<String> categories = new ArrayList<>();

    @JsonProperty("values")
    public ValueValues values = new ValueValues();

    @JsonProperty("icons")
    public HashMap<String, ArrayList<String>> icons;

    @JsonProperty("forParents")
    public HashMap<String, ArrayList<String>> forParents;
}
