/*
 * Appends the android utm_source query to a URL starting with "http", adding a slash first when
 * one is missing; null or other input gives null.
 */
package com.belviria.domain.experiment

import javax.inject.Inject

internal class PostingWebViewExperimentUTMBuilder @Inject constructor() {

    fun applyFor(url: String?): String? = when {
        url == null -> null
        url.startsWith("http") -> {
            if (url.last().toString().endsWith(SEPARATOR)) "$url$UTM" else "$url$SEPARATOR$UTM"
        }
        else -> null
    }

    companion object {
        private const val SEPARATOR = "/"

        private const val UTM = "?utm_source=android"
    }
}
