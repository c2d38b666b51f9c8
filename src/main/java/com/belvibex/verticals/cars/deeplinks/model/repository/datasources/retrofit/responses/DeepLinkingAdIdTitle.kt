/*
 * Deep-link data that adds an optional title to the inherited ad_id and alog fields, ignoring
 * unknown JSON keys.
 */
package com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class DeepLinkingAdIdTitle(@JsonProperty("title") var title: String? = null) : DeepLinkingDataAdIdAlog()
