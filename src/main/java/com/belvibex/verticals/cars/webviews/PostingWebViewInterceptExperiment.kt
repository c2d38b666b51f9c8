/*
 * Maps a URL loaded in the posting web view to a native destination. A my-account URL gives
 * MY_ACCOUNT, an ad-detail URL gives AD_DETAIL, and any other URL gives null.
 */
package com.belvibex.verticals.cars.webviews

import com.common.android.BuildFlavor
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import java.net.URL
import javax.inject.Inject

class PostingWebViewInterceptExperiment @Inject constructor(
    httpConfig: HttpConfig,
    @BuildFlavor product: String
) {

    private val host: String = httpConfig.host
    private val baseDomain: String = httpConfig.domain
    /**
     * The anchors make containsMatchIn match only the whole URL. That means baseDomain, then
     * exactly one character of any kind, then only digits up to the end.
     */
    private val regexAdDetail = "^$baseDomain.\\d+$".toRegex()

    /**
     * Computed on first use from the build flavour. Any flavour other than the two named ones
     * falls back to "contapessoal".
     */
    private val myAccountTerm: String by lazy {
        when (product) {
            OTOMOTO_FLAVOUR -> "mojekonto"
            AUTOVIT_FLAVOUR -> "contul-meu"
            else -> "contapessoal"
        }
    }

    @SuppressWarnings("TooGenericExceptionCaught")
    private fun isValidMyAccountURL(url: String): Boolean {
        // A malformed URL throws on parsing and is treated as not my-account.
        return try {
            val url = URL(url)
            // The path must equal the term exactly, so a trailing slash fails, while a query
            // string is ignored. The host must also equal the configured host exactly.
            url.path == "/$myAccountTerm" && url.host == host
        } catch (exception: Exception) {
            false
        }
    }

    fun intercept(url: String?): Destination? {
        if (url.isNullOrEmpty()) {
            return null
        }

        // The my-account check runs first, so it wins if a URL could also match the ad-detail
        // pattern.
        if (isValidMyAccountURL(url)) {
            return Destination.MY_ACCOUNT
        }

        if (regexAdDetail.containsMatchIn(url)) {
            return Destination.AD_DETAIL
        }

        return null
    }

    enum class Destination {
        MY_ACCOUNT,
        AD_DETAIL
    }

    companion object {
        private const val OTOMOTO_FLAVOUR = "otomoto"
        private const val AUTOVIT_FLAVOUR = "autovit"
    }
}
