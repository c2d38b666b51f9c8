package com.selvino.infrastructure.remote

import com.selvino.infrastructure.db.entities.Taxonomy
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The car parts taxonomy served from the CDN (CarPartInfrastructureProvider.taxonomyDomainRetrofit).
 */
interface TaxonomyPartsApi {
    @GET("taxonomy/parts/{categoryId}.json")
    suspend fun getTaxonomy(@Path("categoryId") categoryId: Int): Taxonomy
}
