/*
 * Adds the user's identity and permission flags to the inherited counters, so one parse fills
 * both.
 */
package com.belvibex.verticals.base.data.net.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The signed-in user's details as the older counters endpoint gives them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CountersLegacyResponse extends CountersResponse {

    @JsonProperty("login")
    public String login;

    @JsonProperty("numeric_user_id")
    public String numericUserId;

    /**
     * Boxed, so it stays null when the field is absent, unlike the primitive flags below, which
     * then read false.
     */
    @JsonProperty("is_dealer")
    public Boolean isDealer;

    @JsonProperty("email")
    public String email;

    @JsonProperty("allow_posting")
    public boolean allowPosting;

    @JsonProperty("has_call_tracking")
    public boolean hasCallTracking;
}
