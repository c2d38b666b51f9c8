/*
 * Retrofit interface for three GET endpoints, each returning an RxJava Observable of its parsed
 * response type. Retrofit builds the implementation. The paths have no leading slash, so they
 * resolve against the base URL's path.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit

import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.CategoriesResponse
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.Parameters
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.StartupResponse
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * The i2 REST endpoints of the startup data sets (relative to HttpConfig.baseUrl).
 */
interface InitializerServices {

    @GET("startup")
    fun getStartup(): Observable<StartupResponse>

    @GET("categories")
    fun getCategories(): Observable<CategoriesResponse>

    @GET("parameters")
    fun getParameters(): Observable<Parameters>
}
