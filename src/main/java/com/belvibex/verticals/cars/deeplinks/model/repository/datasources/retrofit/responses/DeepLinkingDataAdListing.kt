/*
 * Deep-link data for a listing: JSON category_id maps to category, and params is bound by Jackson
 * into an ObservedSearch object; either stays null when absent.
 */
package com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.belvibex.verticals.base.data.observed.ObservedSearch

@JsonIgnoreProperties(ignoreUnknown = true)
class DeepLinkingDataAdListing(
    @JsonProperty("category_id") var category: String? = null,
    @JsonProperty("params") var params: ObservedSearch? = null
) : DeepLinkingData()
