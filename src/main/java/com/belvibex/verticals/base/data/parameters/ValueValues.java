package com.belvibex.verticals.base.data.parameters;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The choices of a parameter: the codes in display order (keys), the label of each code (vals), and
 * optionally the icons of each code and the parent values each code belongs to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ValueValues implements Serializable {

    @JsonProperty("keys")
    public ArrayList<String> keys = new ArrayList<>();

    @JsonProperty("vals")
    public HashMap<String, String> vals = new HashMap<>();

    @JsonProperty("icons")
    public HashMap<String, ArrayList<String>> icons;

    @JsonProperty("forParents")
    public HashMap<String, ArrayList<String>> forParents;
}
