package com.belvibex.verticals.base.data.observed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * A search the user saved: its category, location and parameters, the labels to show for it, the
 * number of ads found and whether new ads are notified (alarm).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ObservedSearch implements Serializable {

    @JsonProperty("id")
    public String id;

    @JsonProperty("category")
    public String category;

    @JsonProperty("region")
    public String region;

    @JsonProperty("city")
    public String city;

    @JsonProperty("params")
    @JsonDeserialize(using = ObservedSearchParamsDeserializer.class)
    public ObservedSearchParameters parameters = new ObservedSearchParameters();

    @JsonProperty("labels")
    public LinkedHashMap<String, String> labels = new LinkedHashMap<>();

    @JsonProperty("upper_labels")
    public ArrayList<String> upperLabels = new ArrayList<>();

    @JsonProperty("mobile_labels")
    public HashMap<String, HashMap<String, String>> mobileLabels;

    @JsonProperty("alarm")
    public boolean alarm;

    @JsonProperty("found")
    public long found;

    @JsonProperty("found_all_label")
    public String foundAllLabel;
}
