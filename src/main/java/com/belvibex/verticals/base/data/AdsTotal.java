package com.belvibex.verticals.base.data;

import com.belvibex.verticals.base.data.listing.NoResult;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The number of ads a search would find, as the text to show, and what to offer when it is none.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdsTotal {

    @JsonProperty("total_string")
    public String totalString;

    @JsonProperty("no_result")
    public NoResult noResult;
}
