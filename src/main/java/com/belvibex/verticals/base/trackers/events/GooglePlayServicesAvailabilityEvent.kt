/*
 * Logs one FirebaseLogger event about Play services. send asks GoogleApiAvailability for the
 * device's status code, then logs the code as three string parameters.
 */
package com.belvibex.verticals.base.trackers.events

import android.content.Context
import com.common.logging.FirebaseLogger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Reports whether Google Play services are available on the device, with the availability status
 * code and its name.
 */
class GooglePlayServicesAvailabilityEvent(
    private val googleApiAvailability: GoogleApiAvailability,
    private val context: Context
) {

    fun send(logger: FirebaseLogger) {
        // Only ConnectionResult.SUCCESS makes "available" true. Any other code gives "false", plus
        // that code and its error string from getErrorString.
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        logger.log(
            EVENT_NAME,
            listOf(
                "available" to (status == ConnectionResult.SUCCESS).toString(),
                "status" to status.toString(),
                "status_name" to googleApiAvailability.getErrorString(status)
            )
        )
    }

    private companion object {
        const val EVENT_NAME = "google_play_services_availability"
    }
}
