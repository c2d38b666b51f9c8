/*
 * Builds a Retrofit CatalogApi whose OkHttp client adds partner, authorization and API-key headers
 * to every request and passes 401 challenges to a TokenAuthenticator. The base URL comes from the
 * configured catalog domain, or from the given MockWebServer's root when mockForTesting is set.
 * Two token extensions read the id token from a result: one yields null and the other an empty
 * string when no token is available.
 */
package com.belviria.infrastructure.net.catalog

import androidx.annotation.VisibleForTesting
import com.belvibex.domain.Result
import com.belvibex.domain.auth.TokenStorage
import com.belvibex.infrastructure.auth.tokens.TokenService
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.net.buildJacksonConverter
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit

object CatalogApiFactory {
    @VisibleForTesting
    var mockForTesting: Boolean = false

    fun create(
        mockWebServer: MockWebServer,
        httpConfig: HttpConfig,
        tokenStorage: TokenStorage,
        tokenService: TokenService
    ): CatalogApi {
        val catalogEndpoint = "https://${httpConfig.catalogDomain}/catalog/v1/"
        val okClient = OkHttpClient.Builder().apply {
            authenticator(TokenAuthenticator(tokenService, tokenStorage))
            // The token is read from storage on each request, so a retried request sends whatever
            // token is stored at that moment. It is sent without a scheme prefix and as an empty
            // string when storage reports an error.
            addInterceptor { chain ->
                 chain.proceed(
                     chain
                         .request()
                         .newBuilder()
                         .header(
                             "X-Partner-Urn",
                             httpConfig.catalogUserAgent
                         )
                         .header("Authorization", tokenStorage.get().getToken())
                         .header("x-api-key", httpConfig.catalogXKey)
                         .build()
                 )
            }
        }.build()
        val urlCatalog = if (mockForTesting) {
            mockWebServer.url("/")
        } else {
            // A malformed catalog domain makes toHttpUrlOrNull return null, so creation throws
            // here.
            catalogEndpoint.toHttpUrlOrNull()!!
        }
        return Retrofit.Builder()
            .baseUrl(urlCatalog)
            .addConverterFactory(buildJacksonConverter())
            .client(okClient)
            .build()
            .create(CatalogApi::class.java)
    }
}

/**
 * Any result that is neither an error nor a Success also gives null.
 */
internal fun Result<TokenStorage.AuthTokens>.handlerToken(): String? {
    return when {
        isError -> null
        this is Result.Success -> data.idToken.value
        else -> null
    }
}

private fun Result<TokenStorage.AuthTokens>.getToken(): String {
    return when {
        isError -> ""
        this is Result.Success -> data.idToken.value
        else -> ""
    }
}
