package com.belvibex.verticals.cars.ad.map.model.models

import com.belvibex.verticals.base.data.net.responses.directions.GoogleDirectionsResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The maps directions API, relative to the maps API base URL.
 */
interface DirectionsService {

    @GET("directions/json")
    fun getDirections(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("mode") mode: String = "driving",
    ): Observable<GoogleDirectionsResponse>
}
