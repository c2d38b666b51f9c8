package com.belvibex.verticals.base.data.net.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;

/**
 * The answer to adding or editing an ad: status "ok" with the ad's id (and a "payment" link when
 * the ad must be paid for), "limited" with the page where the limit can be lifted, or the errors of
 * the form fields by field key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddAdResponse {

    @JsonProperty("status")
    public String status;

    @JsonProperty("ad_id")
    public String adId;

    @JsonProperty("links")
    public HashMap<String, String> links;

    @JsonProperty("data_url")
    public String dataUrl;

    @JsonProperty("status_details")
    public String statusDetails;

    @JsonProperty("errors")
    public HashMap<String, String> errors;
}
