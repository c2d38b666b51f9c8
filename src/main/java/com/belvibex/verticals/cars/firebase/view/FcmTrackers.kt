package com.belvibex.verticals.cars.firebase.view

import com.belvibex.verticals.base.trackers.CarsTracker

/**
 * Tracks the life of a legacy push (shown, opened, dismissed), each event carrying the push type.
 */
object FcmTrackers {

    /** The kinds of legacy push; the name travels in intents and valueOf reads it back. */
    enum class FcmType {
        Unknown,
        Url,
        ExternalUrl,
        Lead,
        CallTracking
    }

    private const val FCM_TYPE = "fcm_type"

    @JvmStatic
    fun trackNotificationShow(carsTracker: CarsTracker, fcmType: FcmType) {
        carsTracker.trackWithNinja("push_show", mapOf<String, Any>(FCM_TYPE to fcmType.name))
    }

    @JvmStatic
    fun trackNotificationOpened(carsTracker: CarsTracker, fcmType: FcmType) {
        carsTracker.trackWithNinja("push_open", mapOf<String, Any>(FCM_TYPE to fcmType.name))
    }

    @JvmStatic
    fun trackNotificationDismiss(carsTracker: CarsTracker, fcmType: FcmType) {
        carsTracker.trackWithNinja("push_dismiss", mapOf<String, Any>(FCM_TYPE to fcmType.name))
    }
}
