/*
 * As an OkHttp interceptor, it times the rest of the chain around each request and reports the
 * call to New Relic.
 */
package com.belvibex.infrastructure.net

import com.newrelic.agent.android.NewRelic
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reports each HTTP call (url, method, status, timing and sizes) to New Relic.
 */
class NewRelicHttpMetricsLogger : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The start time is taken before proceed, so the reported span covers the downstream
        // interceptors and the network exchange.
        val start = System.currentTimeMillis()
        // If proceed throws, the exception propagates and nothing is reported.
        val response = chain.proceed(request)
        // A missing body counts as 0, while an unknown length (-1) is passed on unchanged.
        NewRelic.noticeHttpTransaction(
            request.url.toString(),
            request.method,
            response.code,
            start,
            System.currentTimeMillis(),
            request.body?.contentLength() ?: 0L,
            response.body?.contentLength() ?: 0L,
        )
        return response
    }
}
