package com.belvibex.verticals.base.data.net.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The answer to an account form (register, remind password): an error, its key and the errors of
 * each form field, as in {@link BaseLoginResponse}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RegisterResponse extends BaseLoginResponse {

}
