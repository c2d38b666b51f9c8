/*
 * Base tracker that merges subclass-supplied mandatory parameters into each tracked call, sends
 * the result to Ninja and then hands it to registered listeners. Subclasses extend
 * getMandatoryParams and getListeners. track is final, so the merge, send and notify steps always
 * run in that order.
 */
package com.belvibex.tracking.implementation

import android.app.Activity
import androidx.annotation.CallSuper
import com.belvibex.tracking.annotation.EventTrackerInterface
import com.belvibex.tracking.annotation.EventType
import com.solrarel.clm.clm_android_ninja_base.Ninja

abstract class EventTracker : EventTrackerInterface {

    /**
     * Listeners are kept in registration order. Duplicates are allowed, and each copy is notified.
     */
    private val listenerList = mutableListOf<TrackingEventListener>()

    @CallSuper
    override fun getMandatoryParams(name: String, type: EventType): Map<String, String> {
        return mapOf()
    }

    @CallSuper
    open fun getListeners(): List<TrackingEventListener> {
        return listenerList
    }

    fun addListener(listener: TrackingEventListener) {
        listenerList.add(listener)
    }

    fun removeListener(listener: TrackingEventListener) = listenerList.remove(listener)

    /**
     * On a key clash the caller's params win, so mandatory {a=1} plus params {a=2} sends a=2. Page
     * views go to trackView, while events and impressions go to trackEvent.
     */
    final override fun track(name: String, type: EventType, params: Map<String, String>) {
        val mandatoryParams = getMandatoryParams(name, type)
        val tracking = mandatoryParams + params
        when (type) {
            EventType.PAGE_VIEW -> Ninja.trackView(name, tracking)
            EventType.EVENT, EventType.IMPRESSION -> Ninja.trackEvent(name, tracking)
        }
        getListeners().forEach {
            it.onTrackingEvent(name, type, tracking)
        }
    }

    fun trackDeeplink(activity: Activity) {
        Ninja.sendDeepLinkData(activity)
    }

    private fun Map<String, String>.toLog(): String {
        return this.toSortedMap().map { " - ${it.key} = ${it.value}" }
            .joinToString(separator = "\n")
    }
}
