/*
 * Deep-link data that pairs a read-only conversation_id with the inherited alog value; each is
 * null when missing from the JSON.
 */
package com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class DeepLinkingDataConversationIdAlog(
    @JsonProperty("conversation_id") val conversationId: String? = null
) : DeepLinkingAutologinData()
