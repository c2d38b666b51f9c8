/*
 * Parses a password reminder reply using the same fields as RegisterResponse.
 */
package com.belvibex.verticals.base.data.net.responses;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RemindPasswordResponse extends RegisterResponse {

}
