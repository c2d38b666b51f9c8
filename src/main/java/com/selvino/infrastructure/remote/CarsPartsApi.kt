package com.selvino.infrastructure.remote

import com.belvibex.domain.model.carparts.FilterFacets
import com.belvibex.domain.model.carparts.SearchResult
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The car parts search: the facets of the filters for a query, and the parts it finds.
 */
interface CarsPartsApi {
    @GET("/api/v1/parts/filters/")
    suspend fun getFilterFacets(@QueryMap params: Map<String, String>): FilterFacets

    @GET("/api/v1/parts/ads/")
    suspend fun getParts(@QueryMap params: Map<String, String>): SearchResult
}
