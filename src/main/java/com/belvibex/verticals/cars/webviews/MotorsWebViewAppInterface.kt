/*
 * Exposes closeWindow to page JavaScript through @JavascriptInterface; calling it finishes the
 * hosting Activity.
 */
package com.belvibex.verticals.cars.webviews

import android.app.Activity
import android.webkit.JavascriptInterface

/**
 * Interface linking native and web code
 */
@Suppress("UnusedPrivateMember")
class MotorsWebViewAppInterface(private val activity: Activity) {

    @JavascriptInterface
    fun closeWindow() {
        activity.finish()
    }
}
