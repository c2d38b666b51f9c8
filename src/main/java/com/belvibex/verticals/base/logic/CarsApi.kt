/*
 * Builds Retrofit endpoint implementations for one base URL taken from a Connection made from the
 * HttpConfig, all sharing one OkHttpClient and a Jackson converter. Plain, RxJava 1 and RxJava 2
 * service interfaces are created eagerly in the constructor. Extra RxJava 2 services, and ones for
 * the fixed Google Maps API base URL, can be created on demand. The plain Retrofit instance is
 * built once, while every RxJava 1 or RxJava 2 request for services builds a new Retrofit.
 */
package com.belvibex.verticals.base.logic

import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belvibex.verticals.base.logic.contracts.CarsRxServices
import com.belvibex.verticals.base.logic.contracts.CarsServices
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.net.buildJacksonConverter

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Class used for creation of Retrofit endpoint(s)
 */
class CarsApi(httpConfig: HttpConfig, client: OkHttpClient) {

    /**
     * Property initializers run in declaration order: connection and okHttpClient must come before
     * retrofit, and retrofit before carsServices, or they would be read while still null.
     */
    private val connection: Connection = createConnection(httpConfig)
    private val okHttpClient: OkHttpClient = client
    val retrofit: Retrofit = createRetrofit()
    val carsServices: CarsServices = createCarsApiEndpoints()
    val carsRxServices: CarsRxServices = createCarsApiRxEndpoints()
    val carsRx2Services: CarsRx2Services = createCarsApiRx2Endpoints()
    /**
     * Provide end point interface for Cars API.
     *
     * @param service Class of endpoint
     * @return endpoint implementation
     */
    private fun <T> createApiEndpoints(service: Class<T>): T {
        return retrofit.create(service)
    }

    /**
     * Provide end point interface for Cars API.
     *
     * @param service Class of endpoint
     * @return endpoint implementation
     */
    private fun <T> createApiRx1Endpoints(service: Class<T>): T {
        // Builds a separate Retrofit carrying the RxJava 1 call adapter, because the shared
        // retrofit has no call adapter factory.
        return createRetrofitRx1().create(service)
    }

    /**
     * Provide end point interface for Cars API.
     *
     * @return CarsServices object
     */
    private fun createCarsApiEndpoints(): CarsServices {
        return createApiEndpoints(CarsServices::class.java)
    }

    private fun createCarsApiRx2Endpoints(): CarsRx2Services {
        return createApiRx2Endpoints(CarsRx2Services::class.java)
    }

    private fun createCarsApiRxEndpoints(): CarsRxServices {
        return createApiRx1Endpoints(CarsRxServices::class.java)
    }

    /**
     * Provide connection object to API services.
     *
     * @return Connection object
     */
    private fun createConnection(httpConfig: HttpConfig): Connection {
        return Connection(httpConfig)
    }

    private fun createRetrofit(): Retrofit {
        // Has no call adapter, so services made from it must return Retrofit's plain Call type.
        return Retrofit.Builder()
            .baseUrl(connection.baseUrl)
            .addConverterFactory(buildJacksonConverter())
            .client(okHttpClient)
            .build()
    }

    /**
     * Creates a REST adapter with an RxJava 1 call adapter
     *
     * @return Retrofit instance
     */
    private fun createRetrofitRx1(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(connection.baseUrl)
            .addConverterFactory(buildJacksonConverter())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }


    /**
     * Takes the base URL as an argument so the same setup serves both the cars API and the Google
     * Maps API.
     */
    private fun createRetrofitRx2(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(buildJacksonConverter())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    fun <T> createApiRx2Endpoints(service: Class<T>): T {
        // Public and uncached: each call builds a new Retrofit and a new service instance.
        return createRetrofitRx2(connection.baseUrl).create(service)
    }

    fun getFullUrl(relativeUrl: String): String {
        // Plain string concatenation with no slash handling, so the separator must already be in
        // the base URL or in relativeUrl.
        return connection.baseUrl + relativeUrl
    }

    fun <T> createGoogleLocationApiRx2Endpoints(service: Class<T>): T {
        // Uses the shared OkHttpClient, so the client's interceptors and settings also apply to
        // Google Maps requests.
        return createRetrofitRx2(getGoogleMapsBaseUrl()).create(service)
    }

    private fun getGoogleMapsBaseUrl(): String {
        return "https://maps.googleapis.com/maps/api/"
    }
}
