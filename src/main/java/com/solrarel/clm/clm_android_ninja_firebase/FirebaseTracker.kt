/*
 * Sends tracker events to Firebase Analytics. The constructor obtains the analytics instance and
 * marks the tracker initialized, or logs the error if that fails. track turns each event into a
 * Bundle and logs it under the given name. shouldTrackAdvertisingId maps a boolean onto the
 * ad-storage consent setting, and start and flush do nothing.
 */
package com.solrarel.clm.clm_android_ninja_firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent
import com.solrarel.clm.clm_android_ninja_base.trackers.GeneralTracker
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils
import java.util.EnumMap

class FirebaseTracker(context: Context) : GeneralTracker() {

    companion object {
        const val KEY = "GA"
    }

    lateinit var firebaseAnalytics: FirebaseAnalytics

    init {
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            // Reached only when getInstance did not throw; if it throws, firebaseAnalytics stays
            // unassigned and isInitialized keeps its earlier value.
            isInitialized = true
        } catch (e: Exception) {
            logInitializationError(StringUtils.getErrorString(e))
        }
    }

    override fun start() {}

    override fun flush() {}

    override fun track(name: String, ninjaEvent: NinjaEvent) {
        val bundle = Bundle()
        ninjaEvent.params.entries.forEach {
            // Each value passes through StringUtils.getValue and is stored with putString, so
            // Firebase receives every parameter as a string.
            bundle.putString(it.key, StringUtils.getValue(it.value))
        }

        firebaseAnalytics.logEvent(name, bundle)
    }

    override fun getTrackerIdentifier(): String {
        return ""
    }

    override fun getKey(): String {
        return KEY
    }

    override fun shouldTrackAdvertisingId(status: Boolean) {
        // Map to store consent status
        val consentMap: MutableMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> =
            EnumMap(FirebaseAnalytics.ConsentType::class.java)

        // Update consent map based on 'status'
        if (status) {
            // Only AD_STORAGE is put in the map, so setConsent changes no other consent type.
            consentMap[FirebaseAnalytics.ConsentType.AD_STORAGE] = FirebaseAnalytics.ConsentStatus.GRANTED
        } else {
            consentMap[FirebaseAnalytics.ConsentType.AD_STORAGE] = FirebaseAnalytics.ConsentStatus.DENIED
        }
        firebaseAnalytics.setConsent(consentMap)
    }
}
