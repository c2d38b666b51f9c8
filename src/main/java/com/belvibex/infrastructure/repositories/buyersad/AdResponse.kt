/*
 * Carries one ad decoded from JSON, with a nested price and name/value summary entries; the
 * "image" key fills imageUrl.
 */
package com.belvibex.infrastructure.repositories.buyersad

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys not declared here are skipped instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AdResponse(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("title") val title: String = "",
    @JsonProperty("price") val price: PriceResponse = PriceResponse(),
    @JsonProperty("summary") val summary: ArrayList<AdSummary> = ArrayList(),
    @JsonProperty("image") val imageUrl: String = ""
)
