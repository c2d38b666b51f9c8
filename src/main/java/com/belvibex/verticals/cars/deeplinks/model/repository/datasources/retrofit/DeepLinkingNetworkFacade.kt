/*
 * Turns an incoming deep link into a server request and fetches the server's translation of it.
 * getDeepLinkData builds the request URL through getDeepLinkingUrl, which first strips target_url
 * via sanitizeUri, then forces an /i2 path prefix and appends fixed query parameters. It then
 * calls DeepLinkingServices, obtained from the repository manager's googleRetrofit. Failures never
 * reach subscribers as errors; they become a DeepLinkingResponse holding the throwable.
 */
package com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit

import android.net.Uri

import com.common.AppProvider
import com.belvibex.verticals.base.utils.util.Log
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingResponse
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.services.DeepLinkingServices
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig

import io.reactivex.Observable

object DeepLinkingNetworkFacade {
    private const val TAG = "DeepLinkingNetworkFacade"
    private fun getDeepLinkingUrl(url: String, deviceToken: String, httpConfig: HttpConfig): String {
        val uri = sanitizeUri(Uri.parse(url))
        val uriBuilder = uri.buildUpon()
        // A null encoded path leaves the path untouched; otherwise '/cars/123' becomes
        // '/i2/cars/123', while a path already starting with '/i2' is kept as it is.
        uri.encodedPath?.let { path ->
            if (!path.startsWith("/i2")) {
                uriBuilder.path("/i2$path")
            }
        }
        appendQueryParamDeepLinking(uriBuilder, deviceToken, httpConfig)
        return uriBuilder.build().toString()
    }

    /**
     * Removes the `target_url` query param from the link, unless the feature flag is on.
     */
    fun sanitizeUri(uri: Uri): Uri {
        if (AppProvider.featureFlag.isOn("CARS-23451")) {
            return uri
        }

        // Query names form a set and getQueryParameter yields only the first value, so
        // '?a=1&a=2&target_url=x' becomes '?a=1'.
        return uri.buildUpon().clearQuery().apply {
            uri.queryParameterNames.forEach { key ->
                if (key != "target_url") {
                    appendQueryParameter(key, uri.getQueryParameter(key))
                }
            }
        }.build()
    }

    private fun appendQueryParamDeepLinking(
        uriBuilder: Uri.Builder,
        deviceToken: String,
        httpConfig: HttpConfig
    ) {
        // These are appended after the link's own parameters, so a link that already has a token
        // key ends up with two of them.
        with(uriBuilder) {
            httpConfig.i2Config
            appendQueryParameter("version", "1.8")
            appendQueryParameter("token", deviceToken)
            appendQueryParameter("nativeMode", "1")
            appendQueryParameter("app_android", "1")
        }
    }

    fun getDeepLinkData(
        repositoryManager: RepositoryManager, url: String,
        deviceToken: String, httpConfig: HttpConfig
    ): Observable<DeepLinkingResponse> {
        val deepLinkUrl = getDeepLinkingUrl(
            url,
            deviceToken,
            httpConfig
        )
        Log.d(TAG, "Deeplink url: $deepLinkUrl")
        return getDeepLinkingServices(repositoryManager).getDeepLinkingData(deepLinkUrl)
            .onErrorReturn { throwable ->
                Log.e(TAG, "getDeepLinkData() - Could not translate DeepLink in i2", throwable)
                DeepLinkingResponse(throwable, "", "")
            }
    }

    private fun getDeepLinkingServices(repositoryManager: RepositoryManager): DeepLinkingServices {
        return repositoryManager.googleRetrofit.getRetrofitServices(DeepLinkingServices::class.java)
    }
}
