package com.belvibex.verticals.base.data.parameters;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The ready-made from/to values offered for the range parameters named in keys, within the listed
 * categories.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Range implements Serializable {

    @JsonProperty("keys")
    public ArrayList<String> keys = new ArrayList<>();

    @JsonProperty("categories")
    public ArrayList<String> categories = new ArrayList<>();

    @JsonProperty("values")
    public HashMap<String, ArrayList<String>> values = new HashMap<>();
}
