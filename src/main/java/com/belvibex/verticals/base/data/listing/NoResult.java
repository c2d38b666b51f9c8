package com.belvibex.verticals.base.data.listing;

import com.belvibex.verticals.base.data.category.SuggestedCategory;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What to offer when a search finds nothing: other categories, or a larger distance.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NoResult implements Serializable {

    @JsonProperty("category_suggestions")
    public ArrayList<SuggestedCategory> categorySuggestions;

    @JsonProperty("distance_suggestion")
    public DistanceSuggestion distanceSuggestion;

    /**
     * A distance that gives results, with the text of how many it gives.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DistanceSuggestion implements Serializable {

        @JsonProperty("dist_value")
        public int distValue;

        @JsonProperty("counter_label")
        public String counterLabel;
    }
}
