/*
 * Holds one name/value pair from an ad's summary list, both kept as strings.
 */
package com.belvibex.infrastructure.repositories.buyersad

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AdSummary(
    @JsonProperty("name") val name: String = "",
    @JsonProperty("value") val value: String = ""
)
