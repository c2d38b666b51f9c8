/*
 * Holds the Application and exposes one method per app-wide library setup, each binding a library
 * to that context or calling a collaborator passed in by the caller. initializeSession starts
 * session loading on the caller's scope. Once Laquesis is ready it reads two feature flags to
 * choose between AuthManager.init and an OlxAuth status check. The status check ends in either the
 * session start or the session end use case, launched on that same scope.
 */
package com.belvibex.verticals.cars.application.helpers

import android.app.Application
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.WorkManager
import com.common.AppProvider
import com.common.featureflag.providers.LaquesisProvider
import com.evernote.android.state.StateSaver
import com.belvibex.auth.AuthManager
import com.belvibex.auth.usecase.HandleSessionEndUseCase
import com.belvibex.auth.usecase.HandleSessionStartUseCase
import com.belvibex.domain.account.Session
import com.belvibex.infrastructure.Logger
import com.belvibex.tracking.implementation.NinjaInitializer
import com.belvibex.verticals.base.utils.util.Log
import com.belvibex.verticals.cars.crashlytics.CrashlyticsInitializer
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.trackers.GoogleAdvertisingId
import com.belvibex.verticals.cars.startup.workmanager.DaggerWorkerFactory
import com.livefront.bridge.Bridge
import com.livefront.bridge.SavedStateHandler
import com.solrarel.advertising.baxterandroid.Baxter
import com.solrarel.advertising.baxterandroid.data.entities.ClientConfig
import com.norravia.authentication.OlxAuth
import com.norravia.authentication.OlxAuthCallback
import com.norravia.authentication.OlxAuthException
import com.norravia.authentication.OlxAuthStatus
import com.syletia.laquesis.main.Laquesis
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Protocol
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

class Initializers(private val application: Application) {

    /**
     * Shared by both readiness branches of initializeSession so the AuthManager path is chosen in
     * one place.
     */
    private fun initializeAuthManager(authManager: AuthManager) {
        authManager.init()
    }

    /**
     * The status arrives through a callback, so each use case is launched on the caller's scope
     * rather than run inline, tying its work to that scope's lifetime.
     */
    private fun initializeHciam(
        olxAuth: OlxAuth,
        handleSessionStartUseCase: HandleSessionStartUseCase,
        handleSessionEndUseCase: HandleSessionEndUseCase,
        scope: CoroutineScope
    ) {
        olxAuth.getAuthStatus(object : OlxAuthCallback<OlxAuthStatus> {
            // A failed status lookup is logged and then handled exactly like an unauthenticated
            // result, so the session end use case runs.
            override fun onError(exception: OlxAuthException) {
                Logger.logException(exception)
                scope.launch {
                    handleSessionEndUseCase.invoke()
                }
            }

            override fun onSuccess(data: OlxAuthStatus) {
                scope.launch {
                    // The when covers both status outcomes: Authenticated passes its credentials
                    // to session start, while Unauthenticated runs session end.
                    when (data) {
                        is OlxAuthStatus.Authenticated ->
                            handleSessionStartUseCase.invoke(data.credentials, false)
                        OlxAuthStatus.Unauthenticated ->
                            handleSessionEndUseCase.invoke()
                    }
                }
            }
        })
    }

    /**
     * siteCode and isDebugMode are passed into the client config, with the debug flag filling two
     * separate config positions.
     */
    fun initializeBaxter(siteCode: String, isDebugMode: Boolean) {
        Baxter.init(
            application,
            ClientConfig(
                "https://cdn.example/android/release/",
                "config.json",
                siteCode,
                null,
                null,
                isDebugMode,
                isDebugMode
            )
        )
    }

    fun initializeBridge() {
        // Bridge delegates every save and restore to StateSaver, so state persistence for any
        // target passes through these two callbacks.
        Bridge.initialize(application, object : SavedStateHandler {
            override fun saveInstanceState(target: Any, state: Bundle) {
                StateSaver.saveInstanceState(target, state)
            }

            // state is nullable here, and null is passed through to StateSaver unchanged.
            override fun restoreInstanceState(target: Any, state: Bundle?) {
                StateSaver.restoreInstanceState(target, state)
            }
        })
    }

    fun initializeConsentService(consentServiceInitializer: ConsentServiceInitializer) {
        consentServiceInitializer.initialize(application)
    }

    fun initializeCrashlytics() {
        CrashlyticsInitializer.initialize(application)
    }

    fun initializeExperiments() {
        LaquesisProvider(application)
        // The listener is registered only when Laquesis is not ready yet.
        if (!Laquesis.isReady()) {
            Laquesis.setOnReadyListener(object : Laquesis.OnReadyListener {
                override fun onReady() {
                }
            })
        }
    }

    fun initializeGoogleAdvertisingId() {
        GoogleAdvertisingId.fetchAndStore(application)
    }

    fun initializeLog() {
        // The tag prefix is set before configuration from the application context.
        Log.setTagPrefix("Cars_")
        Log.configFromContext(application)
    }

    fun initializeNinja(ninjaInitializer: NinjaInitializer) {
        ninjaInitializer.initialize()
    }

    fun initializePicasso() {
        // One CookieManager accepting all cookies is installed as the JVM default CookieHandler
        // and also handed to OkHttp via JavaNetCookieJar, so image requests and other java.net
        // users share one cookie store.
        val cookieManager = CookieManager()
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
        CookieHandler.setDefault(cookieManager)
        // The client is restricted to HTTP/1.1 only.
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .cookieJar(JavaNetCookieJar(cookieManager))
            .build()

        val picasso: Picasso = Picasso.Builder(application)
            .memoryCache(LruCache(application))
            .downloader(OkHttp3Downloader(okHttpClient))
            .build()
        // Picasso.setSingletonInstance throws if a singleton already exists, so this can succeed
        // only once per process.
        Picasso.setSingletonInstance(picasso)
    }

    fun initializeSession(
        scope: CoroutineScope,
        session: Session,
        olxAuth: OlxAuth,
        authManager: AuthManager,
        handleSessionStartUseCase: HandleSessionStartUseCase,
        handleSessionEndUseCase: HandleSessionEndUseCase,
    ) {
        // Session init runs without being awaited, so the auth setup below proceeds alongside it.
        scope.launch { session.init() }

        AppProvider.laquesisProvider
        // When Laquesis is ready the auth decision is made now, otherwise the same decision is
        // deferred to an on-ready listener. With CARS-49575 off, neither auth path runs. With
        // CARS-49575 on and CARS-53385 off, initializeHciam runs.
        when {
            Laquesis.isReady() -> {
                if (AppProvider.featureFlag.isOnOrDebug("CARS-49575")) {
                    if (AppProvider.featureFlag.isOnOrDebug("CARS-53385"))
                        initializeAuthManager(authManager)
                    else
                        initializeHciam(olxAuth, handleSessionStartUseCase, handleSessionEndUseCase, scope)
                }
            }
            else -> {
                Laquesis.setOnReadyListener(object : Laquesis.OnReadyListener {
                    override fun onReady() {
                        if (AppProvider.featureFlag.isOnOrDebug("CARS-49575")) {
                            if (AppProvider.featureFlag.isOnOrDebug("CARS-53385"))
                                initializeAuthManager(authManager)
                            else
                                initializeHciam(olxAuth, handleSessionStartUseCase, handleSessionEndUseCase, scope) } } }) } } }

    fun initializeWorkerFactory(daggerWorkerFactory: DaggerWorkerFactory,) {
        val configuration = Configuration.Builder()
            .setWorkerFactory(daggerWorkerFactory)
            .setMaxSchedulerLimit(50)
            .build()

        // WorkManager.initialize throws if WorkManager was already initialized, so this must run
        // once and before any getInstance call.
        WorkManager.initialize(application, configuration)
        // Cancels every enqueued work request, including ones persisted from earlier runs, so each
        // start begins with no pending work.
        WorkManager.getInstance().cancelAllWork()
    }
}
