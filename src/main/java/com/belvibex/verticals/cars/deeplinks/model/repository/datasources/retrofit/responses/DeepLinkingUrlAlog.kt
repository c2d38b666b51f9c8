/*
 * Deep-link data that combines the inherited url with its own alog field; both are nullable and
 * default to null.
 */
package com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class DeepLinkingUrlAlog(
    @JsonProperty("alog") var alog: String? = null
) : DeepLinkingUrl()
