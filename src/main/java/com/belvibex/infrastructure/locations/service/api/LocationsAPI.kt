package com.belvibex.infrastructure.locations.service.api

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Regions of a country, cities of a region and districts of a city, from the i2 API.
 */
interface LocationsAPI {
    @GET("regions")
    suspend fun listRegions(@Query("country_id") countryId: String): RegionsResponse

    @GET("cities")
    suspend fun listCities(@Query("region_id") regionId: String): CitiesResponse

    @GET("districts")
    suspend fun listDistrict(@Query("city_id") cityId: String): DistrictsResponse
}
