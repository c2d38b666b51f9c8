/*
 * Jackson-mapped sort option with a required search_key and a label that defaults to empty;
 * unknown JSON fields are ignored.
 */
package com.prirotro.anticorruption.repository

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderOptionResponse(
    @JsonProperty var search_key: String,
    @JsonProperty var label: String = "",
)
