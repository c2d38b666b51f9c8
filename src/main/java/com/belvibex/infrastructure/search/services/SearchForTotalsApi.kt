/*
 * Retrofit declaration of the totals endpoint. The query map is sent as URL parameters together
 * with json=1, and the JSON reply is read into ResponseBody, with unknown fields ignored.
 */
package com.belvibex.infrastructure.search.services

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface SearchForTotalsApi {
    @GET("ajax/ad-item/total/?json=1")
    suspend fun getSearchTotals(@QueryMap options: Map<String, String>): ResponseBody

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class ResponseBody(
        @JsonProperty val total: String = "",
        @JsonProperty val total_count: Int = 0,
        @JsonProperty val is_observed: Boolean,
    )
}
