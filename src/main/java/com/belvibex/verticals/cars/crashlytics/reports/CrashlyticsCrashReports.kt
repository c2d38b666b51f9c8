package com.belvibex.verticals.cars.crashlytics.reports

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Adds breadcrumbs and handled exceptions to the Crashlytics report. getInstance throws while no
 * Firebase app is configured; callers catch that.
 */
object CrashlyticsCrashReports {

    @JvmStatic
    fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    @JvmStatic
    fun log(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
