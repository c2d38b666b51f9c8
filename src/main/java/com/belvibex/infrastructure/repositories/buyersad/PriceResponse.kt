/*
 * Holds an ad's price as strings, including the "gross_net" key; as a plain class, its equality is
 * by reference.
 */
package com.belvibex.infrastructure.repositories.buyersad

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class PriceResponse(
    @JsonProperty("currency") val currency: String = "",
    @JsonProperty("value") val value: String = "",
    @JsonProperty("gross_net") val grossNet: String = ""
)
