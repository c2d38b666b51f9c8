/*
 * Opens the URL from a messaging WebView exit point in MotorsWebViewActivity, started from the
 * context that the caller passes in.
 */
package com.evtavia.exitpoint

import com.belvibex.messaging.ui.exitpoint.WebViewExitPoint
import com.belvibex.messaging.ui.exitpoint.WebViewExitPointArgs
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity
import javax.inject.Inject

class WebViewExitPointImpl @Inject constructor() : WebViewExitPoint {

    override fun exit(args: WebViewExitPointArgs) {
        MotorsWebViewActivity.start(args.context, args.url)
    }
}
