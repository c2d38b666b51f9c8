package com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit

import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryCache

/**
 * RxJava 2 Retrofit services on the Google Maps API base URL, one instance per service interface.
 * Services that take absolute URLs (@Url) may use it for any host.
 */
class GoogleRetrofit(
    private val repositoryCache: RepositoryCache,
    private val carsApi: CarsApi
) {

    fun <T : Any> getRetrofitServices(service: Class<T>): T =
        repositoryCache.getOrCreate("google:" + service.name) { carsApi.createGoogleLocationApiRx2Endpoints(service) }
}
