/*
 * Parses the observed ad ids and the counts object; both fields start non-null, so a response that
 * omits them still yields an empty list and zero counts.
 */
package com.belvibex.verticals.base.data.net.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the ads the user observes, with how many ads and searches the user observes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ObservedAdsResponse implements Serializable {

    @JsonProperty("ids")
    private List<String> observedAdsIds = new ArrayList<>();

    @JsonProperty("counts")
    private CountsData countsData = new CountsData();

    /**
     * Returns the held list itself, so callers that change it change this response.
     */
    public List<String> getObservedAdsIds() {
        return observedAdsIds;
    }

    public CountsData getCountsData() {
        return countsData;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CountsData implements Serializable {

        @JsonProperty("ads")
        public int adsCount;

        @JsonProperty("searches")
        public int searchesCount;
    }
}
