package com.belvibex.verticals.base.data.net.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The answer to the manage-ads-via-e-mail form: status "ok" once the link was sent, otherwise the
 * errors of the form fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ManageViaEmailResponse extends BaseLoginResponse {

    @JsonProperty("status")
    String status;

    public String getStatus() {
        return status;
    }
}
