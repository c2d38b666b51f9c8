/*
 * Drives the web view in MotorsWebViewActivity. When a page starts, the client closes the screen
 * if the URL is exactly the configured domain, checks payment URLs for success, and notifies the
 * listener. When a page finishes, it injects a window.close override and notifies the listener at
 * full progress. Link taps are always consumed and either reloaded with custom headers or, under
 * the posting experiment, routed to native screens. Load, HTTP and SSL errors are logged or
 * cancelled.
 */
package com.belvibex.verticals.cars.webviews

import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.belvibex.infrastructure.Logger
import com.belvibex.verticals.cars.deeplinks.view.activities.DeepLinkingActivity
import com.belvibex.verticals.cars.myaccount.listing.views.home.AccountActivity
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.webviews.provider.WebViewHeadersProvider

/**
 * Used in [MotorsWebViewActivity] to:
 * - load a requested url
 * - handle payments status
 */
class MotorsWebClient(
    private val activity: MotorsWebViewActivity,
    private val motorsWebClientListener: MotorsWebClientListener,
    private val postingWebViewInterceptExperiment: PostingWebViewInterceptExperiment,
    private val shouldInterceptPostingFormExperience: Boolean,
    private val isFromPayments: Boolean,
    private val paymentsListener: MotorsWebPaymentListener,
    private val webViewHeadersProvider: WebViewHeadersProvider,
) : WebViewClient() {

    /**
     * Parse navigating url in order to verify if remote server returns
     * success url containing /ok correlated to payments.
     */
    private fun handlePaymentUrl(url: String?): Boolean {
        val uri = Uri.parse(url)
        if (uri != null && !TextUtils.isEmpty(uri.host)) {
            val pathSegments = uri.pathSegments
            for (s in pathSegments) {
                // The match is exact and per segment, so "/okay" or "/status-ok" do not count. The
                // listener fires at most once for each call.
                if (s == "ok") {
                    paymentsListener.onPaymentSuccess()
                    return true
                }
            }
        }
        return false
    }

    private fun remoteLog(message: String, map: Map<String, String>) {
        // The message is wrapped in a new Exception so it can go through the exception logger,
        // with the map attached as extra data.
        Logger.logException(Exception(message), map)
    }

    /**
     * Will redirect to [DeepLinkingActivity] so it will handle what activity
     * this url should be navigated to.
     *
     * In case it won't be handled (ex.: random url not part of the app's domain),
     * will reload url in [MotorsWebViewActivity].
     * @param url The url of the ad detail
     * @param view The webview triggering the action
     */
    private fun showAdDetail(
        url: String?,
        view: WebView?,
        customHeaders: Map<String, String>
    ) {
        url?.let {
            try {
                // If no activity resolves the URL, the catch reloads it in the same web view with
                // the custom headers instead. A null url does nothing.
                DeepLinkingActivity.start(activity, url)
            } catch (webServerNotFoundException: ActivityNotFoundException) {
                view?.loadUrl(url, customHeaders)
            }
        }
    }

    /**
     * Will lead user to My-account page.
     */
    private fun showMyAccount() {
        AccountActivity.startActivity(activity)
        // Finishing after the start removes the web view screen, so going back does not return to
        // it.
        activity.finish()
    }

    private fun windowCloseListener(view: WebView?) {
        // Each new document brings a fresh window object, so the override is injected again after
        // every finished page. It calls closeWindow on a JavaScript object named Android, which
        // the page must be able to see.
        view?.loadUrl("javascript:(function() { window.close = function() { Android.closeWindow(); }})()")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        windowCloseListener(view)
        // Calls that arrive before progress reaches 100 are dropped and never reach the listener.
        if (view?.progress == 100) {
            motorsWebClientListener.onPageFinished(url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // This compares the full strings for equality, so only the bare domain, exactly as
        // configured, closes the screen. The listener is still notified afterwards.
        if (url == HttpConfig(activity).domain) {
            activity.finish()
        }
        if (isFromPayments) {
            // The returned boolean is ignored here; only the success callback matters.
            handlePaymentUrl(url)
        }
        motorsWebClientListener.onPageStarted(url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        remoteLog(
            message = "onReceivedError",
            map = mapOf(
                "url" to request?.url.toString(),
                "method" to request?.method.toString()
            )
        )
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        remoteLog(
            message = "onReceivedHttpError",
            map = mapOf(
                "responseHeaders" to  errorResponse?.responseHeaders.toString(),
                "statusCode" to  errorResponse?.statusCode.toString(),
                "reasonPhrase" to  errorResponse?.reasonPhrase.toString()
            )
        )
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        // Any SSL error aborts the load.
        handler.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()

        // The headers are fetched again on every navigation rather than cached.
        val customHeaders = webViewHeadersProvider.getCustomHeaders()

        if (shouldInterceptPostingFormExperience) {
            val destination = postingWebViewInterceptExperiment.intercept(url)

            // MY_ACCOUNT opens the account screen and closes this one. AD_DETAIL goes through deep
            // linking. Every other result is loaded in place.
            when (destination) {
                PostingWebViewInterceptExperiment.Destination.MY_ACCOUNT -> showMyAccount()
                PostingWebViewInterceptExperiment.Destination.AD_DETAIL -> showAdDetail(url, view, customHeaders)
                else -> url?.let { view?.loadUrl(it, customHeaders) }
            }

        } else {
            url?.let { view?.loadUrl(it, customHeaders) }
        }

        // Returning true means the web view never loads the request by itself. Every navigation
        // that happens is the explicit loadUrl above.
        return true
    }
}
