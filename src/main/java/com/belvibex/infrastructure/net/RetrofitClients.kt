package com.belvibex.infrastructure.net

import com.net.buildJacksonConverter
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Retrofit with Jackson and the RxJava 1 and 2 call adapters (suspend functions work as well).
 * With [nullIsSameAsDefault] a JSON null takes the Kotlin default of the property.
 */
fun buildRetrofitClient(client: OkHttpClient, url: String, nullIsSameAsDefault: Boolean = false): Retrofit =
    Retrofit.Builder()
        .baseUrl(url)
        .client(client)
        .addConverterFactory(buildJacksonConverter(nullIsSameAsDefault))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()

/**
 * Retrofit with Jackson, for suspend and Call APIs only.
 */
fun buildNonRxRetrofitClient(client: OkHttpClient, url: String): Retrofit =
    Retrofit.Builder()
        .baseUrl(url)
        .client(client)
        .addConverterFactory(buildJacksonConverter())
        .build()

/**
 * Like [buildNonRxRetrofitClient]; in debug the bodies of the calls are logged.
 */
@JvmName("buildRetrofitClientFromClient")
fun OkHttpClient.buildRetrofitClient(baseUrl: String, isDebug: Boolean): Retrofit {
    val client = if (isDebug) {
        newBuilder()
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .build()
    } else {
        this
    }
    return buildNonRxRetrofitClient(client, baseUrl)
}
