/*
 * Maps a group's numeric id and name from JSON; the id reads 0 when the field is absent.
 */
package com.belvibex.verticals.base.data.parameters;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A named group of parameters in the forms.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParametersGroupDefinition implements Serializable {

    @JsonProperty("id")
    public int id;

    @JsonProperty("name")
    public String name;
}
