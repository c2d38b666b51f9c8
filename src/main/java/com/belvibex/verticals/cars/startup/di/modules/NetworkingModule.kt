/*
 * Wires the app's networking. It builds HttpConfig and CarsApi, and exposes the Rx and coroutine
 * services and the Retrofit instance that CarsApi already holds. It also builds an Apollo GraphQL
 * client and the catalog API from InfrastructureProvider's shared cookie jar, OkHttpClient and
 * token objects. A single MockWebServer is shared by CarsRxServicesProvider and CatalogApiFactory,
 * so either one can serve mocked responses. Cookie handling is set up process-wide when the
 * CookieManager is first injected.
 */
package com.belvibex.verticals.cars.startup.di.modules

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.ApolloClient
import com.common.InfrastructureProvider
import com.belvibex.infrastructure.ApolloClientUserAgentInterceptor
import com.belvibex.infrastructure.ApolloFactory
import com.belvibex.infrastructure.LoggerInterceptor
import com.belvibex.infrastructure.net.cookies.MutableCookieJar
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belvibex.verticals.base.logic.contracts.CarsServices
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belviria.infrastructure.net.catalog.CatalogApi
import com.belviria.infrastructure.net.catalog.CatalogApiFactory
import dagger.Module
import dagger.Provides
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit

@Module(
    includes = [
        InterceptorModule::class
    ]
)
@StabilityInferred(parameters = 1)
internal class NetworkingModule {
    @Module
    internal companion object {

        @Singleton
        @Provides
        @JvmStatic
        fun provideCookieManager(): CookieManager {
            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
            CookieHandler.setDefault(cookieManager)
            return cookieManager
        }

        @Provides
        @Singleton
        @JvmStatic
        fun provideHttpConfig(context: Context): HttpConfig {
            return HttpConfig(context)
        }
    }

    @Singleton
    @Provides
    fun provideCarsApi(httpConfig: HttpConfig, okHttpClient: OkHttpClient): CarsApi {
        return CarsApi(httpConfig, okHttpClient)
    }

    @Singleton
    @Provides
    fun provideApolloClient(
            config: HttpConfig,
            loggerInterceptor: LoggerInterceptor,
            apolloClientUserAgentInterceptor: ApolloClientUserAgentInterceptor,
    ): ApolloClient {
        // The endpoint is plain string concatenation, so config.domain must end with a slash: a
        // domain ending in "/" gives ".../graphql", but a domain without the slash would glue
        // "graphql" onto its last path segment.
        return ApolloFactory(
            config.domain + "graphql",
            InfrastructureProvider.cookieJar,
            InfrastructureProvider.refreshTokenInterceptor,
            loggerInterceptor,
            apolloClientUserAgentInterceptor
        ).client
    }

    @Singleton
    @Provides
    fun provideCarsRx2Services(api: CarsApi, mockServer: MockWebServer): CarsRx2Services {
        return CarsRxServicesProvider.create(api, mockServer)
    }

    @Singleton
    @Provides
    fun provideCarsServices(api: CarsApi): CarsServices = api.carsServices

    @Singleton
    @Provides
    fun provideCookieJar(): MutableCookieJar {
        return InfrastructureProvider.cookieJar
    }

    @Singleton
    @Provides
    fun provideMockServer(): MockWebServer {
        return MockWebServer()
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        return InfrastructureProvider.okHttpClient
    }

    @Singleton
    @Provides
    fun provideRetrofit(carsApi: CarsApi): Retrofit {
        // Comes from CarsApi rather than being built here, so it uses the same HttpConfig and
        // OkHttpClient as the cars services.
        return carsApi.retrofit
    }

    //Catalog
    @Singleton
    @Provides
    fun provideCatalogApi(mockServer: MockWebServer, httpConfig: HttpConfig): CatalogApi {
        return CatalogApiFactory.create(
            mockServer,
            httpConfig,
            InfrastructureProvider.tokenStorage,
            InfrastructureProvider.tokenServiceProvider.get()
        )
    }

}
