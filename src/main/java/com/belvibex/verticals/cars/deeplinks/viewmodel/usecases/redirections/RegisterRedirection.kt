/*
 * Opens the registration page in a web view from the deep link URL after stripping every "?json=1"
 * from it. redirect does nothing when the link object or its url is null. remove hands off to
 * replace with an unlimited count.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections

import android.app.Activity
import android.text.TextUtils

import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingUrl
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity

class RegisterRedirection(private val deepLinkingUrl: DeepLinkingUrl?) : DeepLinkingRedirection {

    override fun redirect(activity: Activity, httpConfig: HttpConfig, data: RedirectDataWrapper) {
        deepLinkingUrl?.let {
            val url = it.url ?: return
            // Example: "a/register?json=1" becomes "a/register".
            val registerUrl = remove(url, "?json=1") ?: return
            val registerName = activity.getString(R.string.register)
            MotorsWebViewActivity.start(activity, registerUrl, registerName)
        }
    }

    /**
     * Replaces up to max occurrences of searchString, left to right. A negative max means no
     * limit, and a zero max, empty text, empty search string or null replacement all return text
     * unchanged.
     */
    private fun replace(text: String, searchString: String, replacement: String?, max: Int): String {
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(searchString) && replacement != null && max != 0) {
            var start = 0
            var end = text.indexOf(searchString, start)
            if (end == -1) {
                return text
            } else {
                val replLength = searchString.length
                var increase = replacement.length - replLength
                increase = if (increase < 0) 0 else increase
                // This only sizes the buffer: per-match growth is multiplied by 16 when max is
                // negative, otherwise by max capped at 64. An empty replacement gives 0, so the
                // buffer starts at the text length.
                increase *= if (max < 0) 16 else if (max > 64) 64 else max
                val buf = StringBuilder(text.length + increase)

                var i = max

                while (end != -1) {
                    buf.append(text.substring(start, end)).append(replacement)
                    start = end + replLength
                    // Decrementing a negative max never reaches zero, so unlimited calls run until
                    // indexOf finds no further match.
                    --i
                    if (i == 0) {
                        break
                    }

                    end = text.indexOf(searchString, start)
                }

                // Appends whatever follows the last replaced match, or the whole text when the
                // loop stopped at the limit.
                buf.append(text.substring(start))
                return buf.toString()
            }
        } else {
            return text
        }
    }

    /**
     * Removes every occurrence of remove, or returns text as is when either string is empty.
     */
    private fun remove(text: String, remove: String): String? {
        return if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(remove)) {
            replace(text, remove, "", -1)
        } else {
            text
        }
    }
}
