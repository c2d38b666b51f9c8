/*
 * Data for WebViewExitPoint.exit: a context and the url to open.
 */
package com.belvibex.messaging.ui.exitpoint

import android.content.Context

data class WebViewExitPointArgs(
    val context: Context,
    val url: String,
)
