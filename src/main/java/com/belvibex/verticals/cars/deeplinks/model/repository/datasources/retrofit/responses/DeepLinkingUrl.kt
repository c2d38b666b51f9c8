/*
 * Open deep-link data that holds a url string; DeepLinkingUrlAlog extends it to add an alog value.
 */
package com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
open class DeepLinkingUrl(@JsonProperty("url") var url: String? = null) : DeepLinkingData()
