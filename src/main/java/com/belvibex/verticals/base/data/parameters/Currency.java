/*
 * One currency of the configuration: its code, its symbol, and whether it is the default, which
 * reads false when absent.
 */
package com.belvibex.verticals.base.data.parameters;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Currency implements Serializable {

    @JsonProperty("code")
    public String code;

    @JsonProperty("symbol")
    public String symbol;

    @JsonProperty("default")
    public boolean isDefault;
}
