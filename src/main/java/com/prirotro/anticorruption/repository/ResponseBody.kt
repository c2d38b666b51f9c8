/*
 * Jackson-mapped search response that pairs a search_result listing with its list of sort_options;
 * any JSON fields not declared here are skipped during deserialization.
 */
package com.prirotro.anticorruption.repository

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.belvibex.verticals.base.data.listing.AdListWithNoResult

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseBody(
    @JsonProperty val search_result: AdListWithNoResult,
    @JsonProperty val sort_options: List<OrderOptionResponse>
)
