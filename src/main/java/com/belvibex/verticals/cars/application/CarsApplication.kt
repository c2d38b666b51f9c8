/*
 * Sets up the cars app process. The base context is first wrapped by LocaleHelper. On creation the
 * app starts Firebase and the global providers before the parent onCreate. After that it runs the
 * helper initializers, the session, auth, notifications, the theme and the maps renderer. Every
 * use of appComponent and of the injected session and auth fields comes after super.onCreate().
 * The consent service and Baxter each start only when their feature flag is on.
 */
package com.belvibex.verticals.cars.application

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import com.IdleResource
import com.common.AppProvider
import com.common.CarPartInfrastructureProvider
import com.common.InfrastructureProvider
import com.belvibex.verticals.base.helpers.LocaleHelper
import com.belvibex.verticals.cars.application.helpers.AppLifecycleTracking
import com.belvibex.verticals.cars.application.helpers.Initializers
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.FirebaseApp
import com.solrarel.clm.clm_android_ninja_base.utils.Logger
import com.norravia.nexus.foundations.theme.Theme
import com.norravia.nexus.foundations.theme.ThemeInitPropertiesImpl
import com.norravia.nexus.foundations.theme.ThemesIds

import io.reactivex.plugins.RxJavaPlugins

import kotlinx.coroutines.MainScope

class CarsApplication : InjectApplication() {

    /**
     * The framework gets the context that LocaleHelper returns, not the raw base context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(
            LocaleHelper.onAttachStatic(
                base
            )
        )
    }

    override fun onCreate() {
        // Firebase and the providers are set up before super.onCreate(), so they already exist
        // when the parent class runs.
        FirebaseApp.initializeApp(this)
        //initialize global services
        AppProvider.earlyInitDependencies(this)
        InfrastructureProvider.inject(this)
        CarPartInfrastructureProvider.inject(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        super.onCreate()
        IdleResource.setEnable(false)
        Logger.debug = false
        val initializers = Initializers(this)
        initializers.initializeLog()
        initializers.initializeCrashlytics()
        initializers.initializePicasso()
        initializers.initializeBridge()
        // Reads appComponent, so this step has to stay below super.onCreate().
        initializers.initializeWorkerFactory(appComponent.provideReengageUserNotificationWorkerFactory())
        initializers.initializeGoogleAdvertisingId()
        initializeRxJavaErrorHandler()
        initializers.maybeInitialiseBaxter()
        initializers.initializeExperiments()
        initializers.initializeNinja(appComponent.provideNinjaInitializer())
        if (AppProvider.featureFlag.isOn("CARS-53805")) {
            initializers.initializeConsentService(appComponent.provideConsentServiceInitializer())
        }
        // Runs before the session is initialized, so the old database has been removed by the time
        // session handling starts.
        handleDatabaseDeletions()
        initializers.initializeSession(
            MainScope(), session, olxAuth, authManager,
            handleSessionStartUseCase, handleSessionEndUseCase
        )
        registerComponentCallbacks(AppLifecycleTracking)
        initAuthManager()
        notificationManager.init(this)
        initNexus()
        // No callback is passed, so nothing is told which renderer was actually chosen.
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, null)
    }

    private fun handleDatabaseDeletions() {
        try {
            // Returns false when the database does not exist. Any exception is only printed, so
            // startup goes on.
            applicationContext.deleteDatabase("session-db")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun initAuthManager() {
        authenticationManager.init(this)
    }

    private fun initNexus() {
        val themeInitProperties =
            ThemeInitPropertiesImpl(
                ThemesIds.MOTORS
            )

        Theme.init(themeInitProperties)
    }

    private fun initializeRxJavaErrorHandler() {
        // With a handler set, errors RxJava cannot deliver come here and are only printed. They
        // are not rethrown.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace)
    }

    private fun Initializers.maybeInitialiseBaxter() {
        // When this flag is off, Baxter is never started.
        if (AppProvider.featureFlag.isOn("CARS-37543")) {
            initializeBaxter("otomoto", false)
        }
    }

}
