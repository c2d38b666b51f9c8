package com.belvibex.infrastructure.locations.service.api

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Location suggestions for a typed name or for a position.
 */
interface LocationsSuggestionsAPI {
    @GET("locations/suggestions")
    suspend fun suggestByName(@Query("query") query: String): List<LocationItemResponse>

    @GET("locations/suggestions")
    suspend fun suggestByPosition(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
    ): List<LocationItemResponse>
}
