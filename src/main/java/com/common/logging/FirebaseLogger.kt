/*
 * Thin wrapper over Firebase Analytics that logs events, with or without string parameters, and
 * sets user properties; each call fetches the analytics instance from the stored context.
 */
package com.common.logging

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseLogger(val context: Context) {

    fun log(message: String, properties: List<Pair<String,String>>) {
        val params = Bundle()
        // A repeated key overwrites the earlier value in the bundle, so the last pair wins.
        properties.forEach { (k,v) ->
            params.putString(k,v)
        }
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(message, params)
    }

    fun setUserProp(key: String, value: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setUserProperty(key, value)
    }

    fun log(message: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(message, null)
    }
}
