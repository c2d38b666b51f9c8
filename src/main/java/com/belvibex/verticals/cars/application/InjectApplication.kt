/*
 * Builds the app's dependency graph when the process starts and exposes it to the rest of the app.
 * onCreate stores the instance in a static field and builds the app-wide component. It then
 * derives the messaging, filters and saved-search components from it and combines them all into a
 * cars component that fills this object's injected fields. Android framework classes get their
 * injectors through androidInjector, which returns the dispatching injector filled in by that
 * step. None of the injected members is usable until onCreate has finished.
 */
package com.belvibex.verticals.cars.application

import android.annotation.SuppressLint
import androidx.multidex.MultiDexApplication
import com.auth.AuthenticationManager
import com.belvibex.ConsentService
import com.belvibex.auth.AuthManager
import com.belvibex.auth.usecase.HandleSessionEndUseCase
import com.belvibex.auth.usecase.HandleSessionStartUseCase
import com.belvibex.domain.account.Session
import com.belvibex.messaging.wiring.DaggerMessagingComponent
import com.belvibex.messaging.wiring.MessagingComponent
import com.belvibex.savedsearch.di.DaggerSavedSearchComponent
import com.belvibex.savedsearch.di.SavedSearchComponent
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.cars.mvvm.di.modules.AppModule
import com.belvibex.verticals.cars.startup.di.components.AppComponent
import com.belvibex.verticals.cars.startup.di.components.CarsComponent
import com.belvibex.verticals.cars.startup.di.components.DaggerAppComponent
import com.belvibex.verticals.cars.startup.di.components.DaggerCarsComponent
import com.belrivio.NotificationManager
import com.norravia.authentication.OlxAuth
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import di.DaggerFiltersComponent
import di.FiltersComponent
import javax.inject.Inject

@SuppressLint("Registered")
open class InjectApplication : MultiDexApplication(), HasAndroidInjector {

    companion object {
        /**
         * Assigned in onCreate; reading it earlier, through get() or directly, throws
         * UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: InjectApplication

        @JvmStatic
        var smartlockEnable = true

        @JvmStatic
        fun get(): InjectApplication = INSTANCE
    }

    /**
     * Set only by initializeDaggerInjection; the private setter keeps other classes from replacing
     * the graph.
     */
    lateinit var appComponent: AppComponent
        private set

    @Inject
    lateinit var consentService: ConsentService

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var authenticationManager: AuthenticationManager

    @Inject
    lateinit var olxAuth: OlxAuth

    @Inject
    lateinit var session: Session

    /**
     * Returned by androidInjector, so framework injection works only after this field has been
     * filled.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var handleSessionStartUseCase: HandleSessionStartUseCase

    @Inject
    lateinit var handleSessionEndUseCase: HandleSessionEndUseCase

    @Inject
    lateinit var tracker: CarsTracker

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var userManager: UserManager

    /**
     * Kept as a property, unlike the filters and saved-search components, so other code can reach
     * the messaging graph after startup.
     */
    lateinit var messagingComponent: MessagingComponent
        private set

    /**
     * Takes its session, network clients, key-value storage and trade-in pieces from the app
     * component instead of declaring its own.
     */
    private fun getMessagingComponent(appComponent: AppComponent): MessagingComponent =
        DaggerMessagingComponent
            .factory()
            .create(
                applicationContext = this,
                messagingExperimentationProvider = appComponent.messagingExperimentationProvider(),
                session = appComponent.session,
                apolloClient = appComponent.apolloClient,
                okHttpClient = appComponent.okHttpClient,
                messagingMarketData = appComponent.messagingMarketData,
                keyValueStorage = appComponent.provideKeyValueStorage(),
                tradeInRepository = appComponent.tradeInRepository(),
                tradeInValidator = appComponent.tradeInValidator()
            )

    /**
     * Reads the base URL from the app component's HTTP config and takes the same Apollo and OkHttp
     * clients the messaging graph receives.
     */
    private fun getFiltersComponent(appComponent: AppComponent): FiltersComponent =
        DaggerFiltersComponent.factory()
            .create(
                apolloClient = appComponent.apolloClient,
                okHttpClient = appComponent.okHttpClient,
                baseUrl = appComponent.provideHttpConfig().baseUrl,
                locationNavigation = appComponent.provideLocationNavigation(),
                filtersExperiment = appComponent.provideFilterExperimentation()
            )

    private fun getSavedSearchComponent(appComponent: AppComponent): SavedSearchComponent =
        DaggerSavedSearchComponent
            .factory()
            .create(navigation = appComponent.savedSearchNavigation())

    /**
     * Order matters: appComponent must exist before the three feature components are derived from
     * it, and all four must exist before the cars component is built and injects this object.
     */
    private fun initializeDaggerInjection() {
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()

        messagingComponent = getMessagingComponent(appComponent)

        // The cast below throws ClassCastException unless the running application is a
        // CarsApplication, so this class works only as that subclass's base.
        val carsComponent: CarsComponent = DaggerCarsComponent
            .builder()
            .appComponent(appComponent)
            .messagingComponent(messagingComponent)
            .filtersComponent(getFiltersComponent(appComponent))
            .savedSearchComponent(getSavedSearchComponent(appComponent))
            .build()

        // Injection targets the concrete application subclass
        carsComponent.inject(this as CarsApplication)
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate() {
        super.onCreate()
        // Assigned before injection starts, so get() already returns this instance while the graph
        // is being built.
        INSTANCE = this
        initializeDaggerInjection()
    }
}
