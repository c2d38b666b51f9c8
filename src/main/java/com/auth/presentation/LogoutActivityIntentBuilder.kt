/*
 * Builds the Intent that opens LogoutActivity; build copies the Bundler's extras onto it and
 * returns the same Intent instance on each call.
 */
package com.auth.presentation

import android.content.Context
import android.content.Intent
import com.f2prateek.dart.henson.Bundler

class LogoutActivityIntentBuilder constructor(context: Context) {
    private val bundler: Bundler = Bundler.create()
    private val intent: Intent = Intent(context, LogoutActivity::class.java)

    fun build(): Intent {
        intent.putExtras(bundler.get())
        return intent
    }
}
