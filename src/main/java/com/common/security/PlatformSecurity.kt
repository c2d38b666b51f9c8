/*
 * Checks whether the device is rooted and records the result as a Firebase user property. Only for
 * rooted devices does it send a tracking event, which also reports whether the package manager
 * appears hooked. logIfRooted is the entry point, and the private helpers build the event and run
 * the reflective hook check.
 */
package com.common.security

import android.annotation.SuppressLint
import android.content.Context
import com.common.logging.FirebaseLogger
import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.base.trackers.ninja.NinjaTracker
import com.scottyab.rootbeer.RootBeer
import java.lang.reflect.Proxy

class PlatformSecurity(
    private val context: Context,
    private val firebaseLogger: FirebaseLogger
) {

    /**
     * Created once per instance from the given context and reused by every logIfRooted call.
     */
    private val rootBeer = RootBeer(context)

    private fun buildRootedDeviceTrackingEvent(
        eventTracker: EventTracker?,
        isMalwareDetected: Boolean
    ) {
        // Values are sent as strings; for example, a detected hook gives malware_detected set to
        // "true".
        eventTracker?.track(
            "rooted_device_detected",
            EventType.EVENT,
            mapOf(
                "event_type" to NinjaTracker.EventType.PV.toString(),
                MALWARE_HOOKED to isMalwareDetected.toString()
            )
        )
    }

    // A package manager whose binder field is a dynamic proxy indicates hooking.
    @SuppressLint("PrivateApi")
    private fun checkDebugHook(): Boolean =
        try {
            // Reads the private field by reflection; any exception, such as the field being
            // absent, is caught and counts as no hook.
            context.packageManager.javaClass.getDeclaredField("mPM").run {
                isAccessible = true
                val mPM = get(context.packageManager)
                mPM is Proxy
            }
        } catch (e: Exception) {
            false
        }

    fun logIfRooted(eventTracker: EventTracker?) {
        rootBeer.isRooted.let { isRooted ->
            firebaseLogger.setUserProp(DEVICE_ROOTED, isRooted.toString())
            if (isRooted) {
                // The hook check runs only for rooted devices; with a null tracker the check still
                // runs, but no event is sent.
                buildRootedDeviceTrackingEvent(eventTracker = eventTracker, isMalwareDetected = checkDebugHook())
            }
        }
    }

    companion object {
        private const val DEVICE_ROOTED = "device_rooted"
        private const val MALWARE_HOOKED = "malware_detected"
    }
}
