package com.belvibex.verticals.cars.webviews

import androidx.lifecycle.lifecycleScope

import com.miratra.visible

import kotlinx.coroutines.launch

/**
 * Refreshes the credentials if needed, then sets up the cookies and loads the url
 * with the custom headers.
 */
internal suspend fun MotorsWebViewActivity.onCreateRefresh() {

    refreshCredentialsIfNeeded {

        lifecycleScope.launch {

            // Cookies are set before loadUrl, so the first request already carries them.
            setupCookies()

            binding.progressBar.visible(false)

            val customHeaders = webViewHeadersProvider.getCustomHeaders()
            binding.motorsWebview.loadUrl(url, customHeaders)
        }
    }
}
