/*
 * Deep-link data that holds a user_id string, null when the key is missing; any other keys are
 * ignored.
 */
package com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class DeepLinkingDataUserAd(
    @JsonProperty("user_id") var userId: String? = null
) : DeepLinkingData()
