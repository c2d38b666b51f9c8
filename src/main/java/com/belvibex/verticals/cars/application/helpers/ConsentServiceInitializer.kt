/*
 * Starts the consent SDK and, when a banner is required, shows it on a resumed AppCompatActivity
 * once initialization succeeds. initialize launches on a main-thread scope and, behind a feature
 * flag, calls startConsentServiceSDK. Lifecycle callbacks push each resumed activity into one
 * state flow, the SDK success callback sets another, and a coroutine combining both shows the
 * banner. The shared scope is cancelled after the banner is shown or on SDK error.
 */
package com.belvibex.verticals.cars.application.helpers

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.common.AppProvider
import com.belvibex.ConsentService
import com.belvibex.ConsentServiceConfiguration
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ConsentServiceInitializer(
    private val consentService: ConsentService,
    private val appConfig: AppConfig
) {

    /**
     * Shared by initialize and the banner collector; once cancelled it stays cancelled, so later
     * launches on it never run.
     */
    private val customScope: CoroutineScope = MainScope()

    private fun getActiveRunningActivity(getActivityCallback: (AppCompatActivity) -> Unit) =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                if (activity is AppCompatActivity) {
                    getActivityCallback(activity)
                }
            }

            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?
            ) {
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }

    private fun startConsentServiceSDK(application: Application) {
        if (consentService.shouldShowBanner()) {
            val initWithSuccess = MutableStateFlow(false)
            // Holds only the latest resumed activity: if A then B resume before success, the
            // banner goes to B.
            val firstOnResumedActivity = MutableStateFlow<AppCompatActivity?>(null)
            val lifecycleCallback = getActiveRunningActivity {
                firstOnResumedActivity.value = it
            }
            customScope.launch {
                // combine re-runs when either flow changes. For example, success with no activity
                // yet shows nothing, and the next resume then triggers the banner; a finishing
                // activity is skipped until another resumes.
                initWithSuccess.combine(firstOnResumedActivity) { result, activity ->
                    if (result && activity != null && !activity.isFinishing) {
                        consentService.showBannerUI(activity)
                        application.unregisterActivityLifecycleCallbacks(lifecycleCallback)
                        // Ends this collector so the banner is shown at most once.
                        customScope.cancel()
                    }
                }.collect()
            }
            // Registered before startSDK so activities resumed during initialization are captured.
            application.registerActivityLifecycleCallbacks(lifecycleCallback)
            consentService.startSDK(
                ConsentServiceConfiguration(
                    false,
                    appConfig.country.locale.country,
                    object : ConsentServiceConfiguration.StartSDKCallback {
                        override fun onSuccess() {
                            initWithSuccess.value = true
                        }

                        override fun onError() {
                            // Initializing the SDK failed: stop waiting for an activity and cancel the scope.
                            application.unregisterActivityLifecycleCallbacks(lifecycleCallback)
                            customScope.cancel()
                        }
                    })
            )
        } else {
            // Without a banner the SDK still starts, with no-op callbacks and no lifecycle
            // tracking.
            consentService.startSDK(ConsentServiceConfiguration(
                false,
                appConfig.country.locale.country,
                object : ConsentServiceConfiguration.StartSDKCallback {
                    override fun onSuccess() {}

                    override fun onError() {}
                })
            )
        }
    }

    fun initialize(application: Application) {
        customScope.launch {
            // Consent handling runs only when this flag is on.
            if (AppProvider.featureFlag.isOn("CARS-53805")) {
                startConsentServiceSDK(application)
            }
        }
    }
}
