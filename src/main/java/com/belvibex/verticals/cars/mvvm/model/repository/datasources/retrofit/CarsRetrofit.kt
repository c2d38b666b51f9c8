package com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit

import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryCache

/**
 * RxJava 2 Retrofit services on the Cars API base URL, one instance per service interface.
 */
class CarsRetrofit(
    private val repositoryCache: RepositoryCache,
    private val carsApi: CarsApi
) {

    fun <T : Any> getRetrofitServices(service: Class<T>): T =
        repositoryCache.getOrCreate("cars:" + service.name) { carsApi.createApiRx2Endpoints(service) }
}
