/*
 * Open deep-link data that adds ad_id to the inherited alog field; DeepLinkingAdIdTitle extends it
 * with a title.
 */
package com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
open class DeepLinkingDataAdIdAlog(
    @JsonProperty("ad_id") var adId: String? = null
) : DeepLinkingAutologinData()
