/*
 * Holds the error fields shared by login-style server replies, which Jackson fills from the JSON
 * keys error, errorKey and formErrors. Unknown keys are ignored, so extra server fields do not
 * fail parsing.
 */
package com.belvibex.verticals.base.data.net.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseLoginResponse {

    @JsonProperty("error")
    String error;
    @JsonProperty("errorKey")
    String errorKey;
    /**
     * Values are typed Object, so each entry keeps whatever JSON value the server sent for that
     * key.
     */
    @JsonProperty("formErrors")
    Map<String, Object> formErrors;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorKey() {
        return errorKey;
    }

    public void setErrorKey(String errorKey) {
        this.errorKey = errorKey;
    }

    public Map<String, Object> getFormErrors() {
        return formErrors;
    }

    public void setFormErrors(Map<String, Object> formErrors) {
        this.formErrors = formErrors;
    }


}
