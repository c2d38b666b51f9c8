/*
 * Wraps the ads found under the JSON key "results", defaulting to an empty list.
 */
package com.belvibex.infrastructure.repositories.buyersad

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PromotedAdsResponse(
    @JsonProperty("results") val ads: List<AdResponse> = ArrayList()
)
