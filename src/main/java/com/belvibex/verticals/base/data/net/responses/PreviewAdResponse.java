package com.belvibex.verticals.base.data.net.responses;

import com.belvibex.verticals.base.data.ad.Ad;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;

/**
 * The answer to previewing an ad: the ad as it would be shown, or the errors of the form fields by
 * field key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PreviewAdResponse {

    @JsonProperty("status")
    public String status;

    @JsonProperty("ad")
    public Ad ad;

    @JsonProperty("errors")
    public HashMap<String, String> errors;
}
