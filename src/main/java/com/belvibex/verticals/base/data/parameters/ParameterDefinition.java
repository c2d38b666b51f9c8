/*
 * JSON-bound description of one parameter, adding numeric flag, display name, suffix, validator
 * maps and a tree data source to what BaseParameterDefinition holds.
 */
package com.belvibex.verticals.base.data.parameters;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;

/**
 * Unknown JSON properties are skipped, so extra keys in a payload do not fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParameterDefinition extends BaseParameterDefinition {

    /**
     * Stays false when "is_numeric" is absent.
     */
    @JsonProperty("is_numeric")
    public boolean isNumeric;

    @JsonProperty("offer_seek")
    public String offerSeek;

    @JsonProperty("name")
    public String name;

    @JsonProperty("suffix")
    public String suffix;

    @JsonProperty("validators_quotation")
    public HashMap<String, String> validatorsQuotation;

    @JsonProperty("validators")
    public HashMap<String, String> validators;

    /**
     * Full API path to load data from.
     */
    @JsonProperty("tree_source")
    @JsonDeserialize(using = TreeSourceDeserializer.class)
    public HashMap<String, String> treeSourceURL;
}
