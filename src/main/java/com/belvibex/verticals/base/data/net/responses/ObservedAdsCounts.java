/*
 * Two counts read from the searches and ads fields; either stays 0 when the response leaves it
 * out, since both are primitive ints.
 */
package com.belvibex.verticals.base.data.net.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * How many searches and ads the user observes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ObservedAdsCounts implements Serializable {

    @JsonProperty("searches")
    public int searchesCount;

    @JsonProperty("ads")
    public int adsCount;
}
