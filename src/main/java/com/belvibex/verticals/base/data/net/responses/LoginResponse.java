/*
 * Adds the login outcome to the shared error fields: status, user id, hashed email and dealer
 * flag, each read from its JSON key.
 */
package com.belvibex.verticals.base.data.net.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResponse extends BaseLoginResponse {
    public static final String OK = "ok";
    @JsonProperty("status")
    public String status;
    @JsonProperty("user_id")
    public String userId;
    @JsonProperty("hashedEmail")
    public String hashedEmail;
    /**
     * Boxed, so it stays null when the key is absent.
     */
    @JsonProperty("is_dealer")
    public Boolean isDealer;

}
