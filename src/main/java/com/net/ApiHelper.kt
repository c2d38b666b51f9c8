package com.net

import android.net.Uri

object ApiHelper {

    /**
     * Adds the legacy API parameters (version, device token, JSON answer, Android app) to an API
     * URL.
     */
    @JvmStatic
    fun buildApiUriUponApiWithJson(url: String, deviceToken: String): String =
        Uri.parse(url).buildUpon()
            .appendQueryParameter("version", "1.8")
            .appendQueryParameter("token", deviceToken)
            .appendQueryParameter("json", "1")
            .appendQueryParameter("app_android", "1")
            .build()
            .toString()
}
