/*
 * A factory with one method that builds an OkHttpClient.
 */
package com.belvibex.infrastructure.net

import okhttp3.OkHttpClient

interface OkHttpClientFactory {
    fun create(): OkHttpClient
}
