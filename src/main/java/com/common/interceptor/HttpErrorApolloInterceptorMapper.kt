/*
 * Flattens an Apollo HTTP request and its response into one string map: the request method, URL,
 * body metadata and headers, then the response body, status code and prefixed response headers.
 * When keys clash, the map on the right of each plus wins, so entries added later override earlier
 * ones.
 */
package com.common.interceptor

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import java.util.Locale

class HttpErrorApolloInterceptorMapper {

    private fun mapRequest(request: HttpRequest): Map<String, String> {
        val method = request.method.name
            .uppercase(Locale.ROOT)

        // A header name that repeats keeps only its last value, and because headers are added
        // last, a header named method or url would replace those entries.
        val headers = request.headers
            .associate { it.name to it.value }


        val bodyInfo = extractBodyInfo(request)

        return mapOf(
            "method" to method,
            "url" to request.url
        ) + bodyInfo + headers
    }

    private fun extractBodyInfo(request: HttpRequest): Map<String, String> {
        return mapOf(
            "bodyContentType" to (request.body?.contentType ?: ""),
            "contentLength" to (request.body?.contentLength.toString())
        )
    }

    private fun mapResponse(response: HttpResponse): Map<String, String> {
        val responseHeaders = response.headers
            .associate { "response_${it.name}" to it.value }

        return mapOf(
            "responseBody" to (response.body?.peek()?.readUtf8() ?: ""),
            "responseCode" to response.statusCode.toString()
        ) + responseHeaders
    }

    fun map(
        request: HttpRequest,
        response: HttpResponse
    ): Map<String, String> = mapRequest(request) + mapResponse(response)
}
