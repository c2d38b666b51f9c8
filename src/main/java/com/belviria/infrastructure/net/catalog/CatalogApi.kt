/*
 * Fetches car information from a full request URL via Retrofit.
 */
package com.belviria.infrastructure.net.catalog

import retrofit2.http.GET
import retrofit2.http.Url

interface CatalogApi {
    @GET
    suspend fun getCarInfo(@Url url: String): CatalogResponse<LicensePlateData>?
}
