/*
 * Wraps a NinjaTracker built from the country's tracker config in AppConfig. Each public call
 * becomes a TrackerInfo and is handed to a single-thread executor, so tracking runs off the
 * caller's thread and in submission order. The public overloads differ only in which of event
 * name, ad and extra params they fill. Custom events also carry a NinjaTracker.EventType.
 */
package com.belvibex.verticals.base.trackers

import android.app.Application
import com.auth.usecase.IsUserLoggedUseCase
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.trackers.ninja.NinjaTracker
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Deprecated(message = "Instead, inject an instance of EventTracker. Also, consider using the Annotations API",
replaceWith = ReplaceWith("tracker.track(eventName, eventType, params)", "com.belvibex.tracking.implementation.EventTracker"))
class CarsTracker(application: Application, paramFieldsController: ParamFieldsController, categoriesController: CategoriesController, userManager: UserManager,
    isUserLoggedUseCase: IsUserLoggedUseCase, appConfig: AppConfig, tracker: EventTracker){

    /**
     * One worker thread runs every tracking call, so events reach NinjaTracker in the order they
     * were submitted.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val ninjaTracker: NinjaTracker

    private fun track(trackerInfo: TrackerInfo) {
        executor.submit({ ninjaTracker.track(trackerInfo) })
    }

    private fun trackCustomEvent(trackerInfo: TrackerInfo, eventType: NinjaTracker.EventType) {
        executor.submit({ ninjaTracker.trackCustom(trackerInfo, eventType) })
    }

    /**
     * Custom events carry no ad, and the params map becomes the extra.
     */
    fun trackCustomEventNameWithNinja(eventName: String, eventType: NinjaTracker.EventType, params: Map<String, Any>) {
        val trackerInfo = TrackerInfo(eventName, null, params)
        trackCustomEvent(trackerInfo, eventType)
    }

    /**
     * JvmOverloads gives Java callers a one-argument form with a null ad.
     */
    @JvmOverloads
    fun trackWithNinja(eventName: String, ad: Ad? = null) {
        val trackerInfo= TrackerInfo(eventName, ad)
        track(trackerInfo)
    }

    /**
     * A null params map becomes an empty map, so the extra passed to TrackerInfo is never null.
     */
    fun trackWithNinjaAdAndParams(eventName: String, ad: Ad? = null, params: Map<String, Any>? = null) {
        val trackerInfo = TrackerInfo(eventName, ad, params ?: mapOf()) //explicit extra
        track(trackerInfo)
    }

    fun trackWithNinja(eventName: String, params: Map<String, Any>) {
        val trackerInfo = TrackerInfo(extra = params, eventName = eventName)
        track(trackerInfo)
    }

    fun trackWithNinja(eventName: String, ad: Ad, extra: Map<String, Any>) {
        val trackerInfo = TrackerInfo(eventName, ad, extra)
        track(trackerInfo)
    }

    /**
     * Runs at construction despite its position, so ninjaTracker is set before any tracking method
     * can submit work.
     */
    init {
        ninjaTracker = NinjaTracker(application, appConfig.country.trackersConfig.ninjaConfig, appConfig.country.trackersConfig.newRelicConfig,
                userManager, isUserLoggedUseCase, paramFieldsController, categoriesController, tracker)
    }
}
