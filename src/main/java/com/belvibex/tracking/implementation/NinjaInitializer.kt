/*
 * Configures Ninja once per process. It wires session refreshes to an app_session_refreshed event,
 * initializes Ninja with the client config, registers Firebase, New Relic and Laquesis trackers,
 * and then starts it.
 */
package com.belvibex.tracking.implementation

import android.app.Application
import com.belvibex.tracking.annotation.EventType
import com.solrarel.clm.clm_android_ninja_base.ClientConfig
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.clm.clm_android_ninja_firebase.FirebaseTracker
import com.solrarel.clm.clm_android_ninja_newrelic.NewRelicTracker
import com.syletia.laquesis.data.eventTracking.LaquesisTracker
import com.syletia.laquesis.main.Laquesis

class NinjaInitializer(
    private val application: Application,
    private val clientConfig: ClientConfig,
    private val newRelicToken: String?,
    private val laquesis: Laquesis,
    private val eventTracker: EventTracker
) {
    companion object {
        const val EVENT_APP_SESSION_REFRESHED = "app_session_refreshed"

        /**
         * Shared by all instances, so once any initializer has finished, later calls on any
         * instance return at once.
         */
        private var initialized = false
    }

    fun initialize() {
        if (initialized) return

        Ninja.setSessionRefreshedListener {
            eventTracker
                .track(
                    EVENT_APP_SESSION_REFRESHED,
                    EventType.EVENT,
                    mapOf()
                )
        }

        Ninja.init(clientConfig)
        Ninja.registerTracker(FirebaseTracker(application.applicationContext))
        Ninja.registerTracker(NewRelicTracker(application, newRelicToken))
        Ninja.registerTracker(LaquesisTracker(laquesis))

        Ninja.start()

        // Set only after start returns, so a call that throws partway leaves the flag false.
        initialized = true
    }
}
