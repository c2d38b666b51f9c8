/*
 * Always writes the exception to the Android log first. It then records the exception in
 * Crashlytics with the extras as custom keys, but only when a Crashlytics instance can be
 * obtained. logAndThrowException reuses this path and then rethrows.
 */
package com.belvibex.infrastructure

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends handled exceptions to Crashlytics (when Firebase runs in this process) and to the log.
 */
object Logger : LoggerInterface {

    private const val TAG = "Logger"

    override fun logException(exception: Throwable, extras: Map<String, Any>) {
        Log.e(TAG, "$extras", exception)
        // An IllegalStateException from getInstance becomes null, which ends the call after the
        // log line has already gone out.
        val crashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: IllegalStateException) {
            null
        } ?: return
        // Keys are set before recordException so this report carries them; every value is stored
        // as its toString.
        extras.forEach { (key, value) -> crashlytics.setCustomKey(key, value.toString()) }
        crashlytics.recordException(exception)
    }

    override fun logAndThrowException(exception: Throwable, extras: Map<String, Any>) {
        logException(exception, extras)
        // The same exception object is rethrown, so callers keep its type and stack trace.
        throw exception
    }
}
