package com.belvibex.verticals.base.data.listing;

import com.belvibex.domain.model.carparts.spellcheck.Spellcheck;
import com.belvibex.verticals.base.data.ad.Ad;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;

/**
 * One page of search results: the ads, the page number and the address of the next page, the
 * total, the labels of the search, and what to offer when nothing was found.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdListWithNoResult {

    @JsonProperty("ads")
    public List<Ad> ads;

    @JsonProperty("page")
    public int page;

    @JsonProperty("next_page_url")
    public String nextPageUrl;

    @JsonProperty("total_ads")
    public Integer totalAds;

    @JsonProperty("search_url")
    public String searchUrl;

    @JsonProperty("search_labels")
    public HashMap<String, String> searchLabels = new HashMap<>();

    @JsonProperty("mobile_labels")
    public HashMap<String, String> mobileLabels = new HashMap<>();

    @JsonProperty("is_observed_search")
    public Boolean isObservedSearch;

    @JsonProperty("criteria_changed")
    public Boolean criteriaChanged;

    @JsonProperty("no_result")
    public NoResult noResult;

    @JsonProperty("spellcheck")
    public Spellcheck spellcheck;
}
