/*
 * Sets up the shared OkHttp configuration: each request gets an app User-Agent and fixed API
 * version query parameters, and the client uses the injected cookie jar and fixed connect, read
 * and write timeouts. createBuilder returns an unbuilt builder, so subclasses can override or
 * extend it before building.
 */
package com.belvibex.infrastructure.net

import android.content.Context
import android.os.Build
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.TimeUnit
import okhttp3.CookieJar
import okhttp3.OkHttpClient

@Instrumented
abstract class AbsOkHttpClientFactory(
    private val context: Context,
    private val cookieJar: CookieJar,
) : OkHttpClientFactory {

    open fun createBuilder(): OkHttpClient.Builder {
        val appVersionString = context.obtainAppVersion()
        val userAgentString = "Android App Ver $appVersionString (Android ${Build.VERSION.RELEASE})"

        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                val rqOriginal = chain.request()
                // header replaces any User-Agent already on the request instead of adding a second
                // one.
                val rqWithUa = rqOriginal.newBuilder().header("User-Agent", userAgentString)
                chain.proceed(rqWithUa.build())
            }
            // Appends the API version parameters to every request
            .addInterceptor { chain ->
                val url = chain.request().url.newBuilder()
                    .addQueryParameter("version", "1.8")
                    .addQueryParameter("app_android", "1")
                    .build()
                val rqWithVersion = chain.request().newBuilder().url(url)
                chain.proceed(rqWithVersion.build())
            }
            .cookieJar(cookieJar)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
    }
}
