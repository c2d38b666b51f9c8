/*
 * Builds the parameter set and listener list for an EventTracker that also serves as the app's
 * TrackingService. Each event's mandatory parameters come from the base tracker plus logged-in
 * user details plus action, event type and app-start values. getListeners adds one
 * TrackingCollector-backed listener to the base listeners. track(TrackerInfo) converts the
 * caller's type and extras before calling the base track.
 */
package com.belviria.infrastructure

import androidx.annotation.CallSuper
import com.auth.usecase.IsUserDealerUseCase
import com.auth.usecase.IsUserLoggedUseCase
import com.norteza.tracking.TrackingCollector
import com.belvibex.domain.account.Session
import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.tracking.implementation.TrackingEventListener
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.base.trackers.Type
import com.belvibex.verticals.base.trackers.extractors.NinjaParamGetters
import com.belvibex.verticals.cars.application.helpers.AppLifecycleTracking
import com.belviria.domain.TrackingService
import javax.inject.Inject

open class TrackingServiceImpl @Inject constructor(
    private val userManager: UserManager,
    private val isUserDealerUseCase: IsUserDealerUseCase,
    private val isUserLoggedUseCase: IsUserLoggedUseCase,
    private val session: Session,
    trackingCollector: TrackingCollector
) : EventTracker(),
    TrackingService {

    /**
     * Created once per instance, so every getListeners call returns this same listener.
     */
    private val trackingEventListener: TrackingCollectorListener = TrackingCollectorListener(trackingCollector)

    /**
     * Exhaustive when, so a new EventType constant fails to compile until it gets a string here.
     */
    private fun getEventTypeParam(type: EventType): String {
        return when (type) {
            EventType.EVENT -> "click"
            EventType.PAGE_VIEW -> "pv"
            EventType.IMPRESSION -> "impression"
        }
    }

    private fun getGenericMandatoryParams(name: String, type: EventType): MutableMap<String, String> {
        return mutableMapOf(
            "action_type" to name,
            "event_type" to getEventTypeParam(type),
            "app_start" to AppLifecycleTracking.getValue()
        )
    }

    /**
     * Keys are added only for logged-in users, and a missing id or uuid becomes an empty string.
     */
    private fun getUserParams(): Map<String, String> {
        return if (isUserLoggedUseCase()) {
            mapOf(
                "user_status" to getUserStatus(),
                "business_status" to getUserType(),
                "user_id" to userManager.loggedInUserManager.numericUserId.orEmpty(),
                "user_uuid" to (session.getCurrentUser()?.uuid.orEmpty())
            )
        } else {
            mapOf()
        }
    }

    private fun getUserStatus(): String = NinjaParamGetters.userStatus

    private fun getUserType(): String {
        return if (isUserDealerUseCase()) {
            "business"
        } else {
            "private"
        }
    }

    override fun getListeners(): List<TrackingEventListener> {
        return super.getListeners() + listOf(trackingEventListener)
    }

    @CallSuper
    override fun getMandatoryParams(name: String, type: EventType): Map<String, String> {
        // Map plus keeps the right-hand value on duplicate keys, so generic params override user
        // params, which override the base ones.
        return super.getMandatoryParams(name, type) + getUserParams() + getGenericMandatoryParams(name, type)
    }

    override fun track(trackerInfo: TrackerInfo) {
        with(trackerInfo) {
            // Only two source types exist, so this path never produces IMPRESSION.
            val trackerEventType = when (trackerInfo.type) {
                Type.EVENT -> EventType.EVENT
                Type.PAGE_VIEW -> EventType.PAGE_VIEW
            }
            // Extras are stringified with toString() to fit the base track signature.
            track(eventName, trackerEventType, extra.mapValues { it.value.toString() })
        }
    }
}
