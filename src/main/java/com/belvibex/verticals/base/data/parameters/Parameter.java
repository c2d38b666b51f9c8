/*
 * Pairs a definition with its category list; the list starts empty, so a missing categories field
 * leaves an empty list rather than null.
 */
package com.belvibex.verticals.base.data.parameters;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A parameter definition and the categories it belongs to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Parameter implements Serializable {

    @JsonProperty("parameter")
    public ParameterDefinition parameter;

    @JsonProperty("categories")
    public ArrayList<String> categories = new ArrayList<>();
}
