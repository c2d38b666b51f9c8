/*
 * Open base for deep-link data carrying an optional alog value read from JSON; subclasses add ad
 * or conversation identifiers.
 */
package com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
open class DeepLinkingAutologinData(
    @JsonProperty("alog") var alog: String? = null
)
    : DeepLinkingData()
