package com.belvibex.verticals.cars.crashlytics

import android.app.Application
import com.belvibex.verticals.cars.BuildConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Turns crash reporting on for release builds. Without a configured Firebase app there is nothing
 * to report to, so it does nothing.
 */
object CrashlyticsInitializer {

    fun initialize(application: Application) {
        if (FirebaseApp.getApps(application).isEmpty()) return
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(!BuildConfig.DEBUG)
    }
}
