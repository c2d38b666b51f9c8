/*
 * Deep-link data whose JSON key dataUrl is bound to the urlData property, which is null when the
 * key is absent.
 */
package com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class DeepLinkingDataUrl(@JsonProperty("dataUrl") var urlData: String? = null) : DeepLinkingData()
