/*
 * Adds identifying headers to each outgoing OkHttp request: a user agent built once from the app
 * version and Android release, a fixed client name, and the bare app version.
 */
package com.belvibex.infrastructure

import android.os.Build
import com.belvibex.infrastructure.net.obtainAppVersion
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import android.content.Context

@Instrumented
class ApolloClientUserAgentInterceptor(context: Context) : Interceptor {

    private val appVersion: String? = context.obtainAppVersion()
    /**
     * A null app version is rendered as the text "null" here, while X-Client-Version below falls
     * back to an empty string.
     */
    private val userAgent: String = "Android App Ver $appVersion (Android ${Build.VERSION.RELEASE})"

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val builder: Request.Builder = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("User-Agent", userAgent)
            .addHeader("X-Client-Name", "android_native")
            .addHeader("X-Client-Version", appVersion ?: "")

        // OkHttp's addHeader appends rather than replaces, so a header already on the request is
        // kept alongside the added one; the method and body are copied from the original.
        return chain.proceed(builder.method(original.method, original.body).build())
    }
}
