package com.belvibex.verticals.base.trackers.ninja

import android.app.Application
import com.auth.usecase.IsUserLoggedUseCase
import com.belvibex.tracking.annotation.EventType as TrackingEventType
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.base.trackers.Type
import com.belvibex.verticals.base.trackers.extractors.NinjaParamBuilder
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.trackers.NewRelicConfig
import com.solrarel.clm.clm_android_ninja_base.ClientConfig

/**
 * Sends the legacy events: each gets the parameters of [NinjaParamBuilder] and goes to the app's
 * [EventTracker] (which is set up with the Ninja configuration at start).
 */
class NinjaTracker(
    private val application: Application,
    private val ninjaConfig: ClientConfig,
    private val newRelicConfig: NewRelicConfig,
    private val userManager: UserManager,
    private val isUserLoggedUseCase: IsUserLoggedUseCase,
    private val paramFieldsController: ParamFieldsController,
    private val categoriesController: CategoriesController,
    private val tracker: EventTracker
) {

    /**
     * The kind of an event; value is what is sent as its event_type.
     */
    enum class EventType(val value: String, internal val trackingType: TrackingEventType) {
        CLICK("click", TrackingEventType.EVENT),
        IMPRESSION("impression", TrackingEventType.IMPRESSION),
        PV("pv", TrackingEventType.PAGE_VIEW)
    }

    /**
     * A page view for [Type.PAGE_VIEW] events, a click otherwise.
     */
    fun track(trackerInfo: TrackerInfo) {
        trackCustom(trackerInfo, if (trackerInfo.type == Type.PAGE_VIEW) EventType.PV else EventType.CLICK)
    }

    fun trackCustom(trackerInfo: TrackerInfo, eventType: EventType) {
        val params = NinjaParamBuilder(userManager, paramFieldsController, categoriesController, isUserLoggedUseCase)
            .build(trackerInfo, eventType)
        val values = HashMap<String, String>()
        for ((key, value) in params) {
            if (value != null) {
                values[key] = if (value is Collection<*>) value.joinToString(",") else value.toString()
            }
        }
        tracker.track(trackerInfo.eventName, eventType.trackingType, values)
    }

    companion object {
        /**
         * The parameters sent with events of an ad's page.
         */
        @JvmField
        val AD_PAGE_PARAMS = arrayOf(
            NinjaFields.USER_ID, NinjaFields.USER_STATUS, NinjaFields.BUSINESS_STATUS, NinjaFields.AD_ID,
            NinjaFields.SELLER_ID, NinjaFields.POSTER_TYPE, NinjaFields.AD_PRICE, NinjaFields.AD_CURRENCY,
            NinjaFields.AD_PACKAGES, NinjaFields.PARTNER_CODE, NinjaFields.CAT_L1_ID, NinjaFields.CAT_L1_NAME,
            NinjaFields.CAT_L2_ID, NinjaFields.CAT_L2_NAME, NinjaFields.BRAND, NinjaFields.MODEL,
            NinjaFields.MILEAGE, NinjaFields.YEAR, NinjaFields.BUSINESS_MODEL
        )

        /**
         * The parameters sent with events of a chat about an ad.
         */
        val CHAT_PAGE_PARAMS = arrayOf(
            NinjaFields.USER_ID, NinjaFields.USER_STATUS, NinjaFields.BUSINESS_STATUS, NinjaFields.AD_ID,
            NinjaFields.SELLER_ID, NinjaFields.POSTER_TYPE, NinjaFields.AD_PRICE, NinjaFields.AD_CURRENCY,
            NinjaFields.CAT_L1_ID, NinjaFields.CAT_L2_ID
        )
    }
}
