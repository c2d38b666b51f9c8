package com.belvibex.infrastructure.net

import android.content.Context
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The client of the legacy REST API: the base client plus the device token as the `token` query
 * parameter, the A/B test interceptor and the token refresh.
 */
class LegacyOkHttpClientFactory(
    context: Context,
    cookieJar: CookieJar,
    private val deviceTokenProvider: DeviceTokenProvider,
    private val laquesisInterceptor: Interceptor,
    private val refreshTokenInterceptor: Interceptor,
) : AbsOkHttpClientFactory(context, cookieJar) {

    interface DeviceTokenProvider {
        fun get(): String
    }

    override fun create(): OkHttpClient {
        return createBuilder()
            .addInterceptor { chain ->
                val url = chain.request().url.newBuilder()
                    .addQueryParameter("token", deviceTokenProvider.get())
                    .build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
            .addInterceptor(laquesisInterceptor)
            .addInterceptor(refreshTokenInterceptor)
            .build()
    }
}
