package com.belvibex.verticals.base.data.net.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The counters of the user's account: ads by status, unread answers, and the payment links to
 * show (each with a "name" and its address).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CountersResponse implements Serializable {

    @JsonProperty("active_ads")
    public int noOfActiveAds;

    @JsonProperty("waiting_ads")
    public int waitingAdsNo;

    @JsonProperty("archive_ads")
    public int archiveAds;

    @JsonProperty("moderated_ads")
    public int noOfModeratedAds;

    @JsonProperty("draft_ads")
    public int draftAds;

    @JsonProperty("unread_answers")
    public int noOfUnreadAnswers;

    @JsonProperty("payments_links")
    public ArrayList<HashMap<String, String>> paymentsLinks = new ArrayList<>();
}
