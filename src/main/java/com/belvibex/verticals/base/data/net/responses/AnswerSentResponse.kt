/*
 * Answer-sent result: Jackson reads date and conversation_id, skipping unknown keys, and Parcelize
 * parcels just these two constructor properties.
 */
package com.belvibex.verticals.base.data.net.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.android.parcel.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class AnswerSentResponse(
        @JsonProperty("date") var date: String? = null,
        @JsonProperty("conversation_id") var conversationId: String? = null
) : BaseResponseWithErrors()
