// Stand-in for the baxter ads SDK: log helper.
package com.solrarel.advertising.baxterandroid.common

import android.util.Log

object Logger {
    private const val TAG = "Baxter"

    @JvmStatic
    fun v(message: String) {
        Log.v(TAG, message)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }
}
