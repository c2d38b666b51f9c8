/*
 * Builds a single Apollo GraphQL client on first access of client and reuses it afterwards. The
 * client combines Apollo-level interceptors for token refresh and logging with an OkHttp client
 * that holds cookies, client headers and New Relic metrics, and createHttpClient runs only as part
 * of that first build.
 */
package com.belvibex.infrastructure

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.belvibex.infrastructure.graphql.ApolloRefreshTokenInterceptor
import com.belvibex.infrastructure.net.NewRelicHttpMetricsLogger
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class ApolloFactory(
    private val baseUrl: String,
    private val cookieJar: CookieJar,
    private val refreshTokenInterceptor: ApolloRefreshTokenInterceptor,
    private val loggerInterceptor: LoggerInterceptor,
    private val userAgentInterceptor: Interceptor,
) {

    val client by lazy {
        // The refresh-token interceptor is registered twice, once on raw HTTP exchanges and once
        // on GraphQL operations, and in the operation chain it runs before the logger because it
        // was added first.
        ApolloClient.Builder()
            .serverUrl(baseUrl)
            .addHttpInterceptor(refreshTokenInterceptor)
            .addInterceptor(refreshTokenInterceptor)
            .addInterceptor(loggerInterceptor)
            .okHttpClient(createHttpClient())
            .build()
    }


    private fun createHttpClient(): OkHttpClient {
        // Only the read timeout is set, to 20 seconds. The user-agent interceptor is added first,
        // so the metrics interceptor sees requests that already carry the added headers.
        return OkHttpClient
            .Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .cookieJar(cookieJar)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(NewRelicHttpMetricsLogger())
            .build()
    }
}
