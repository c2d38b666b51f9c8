/*
 * Defines the root Dagger graph that injects CarsApplication, scoped with AppScope. The four
 * dependency components are passed in through the Builder, and this graph can use only the
 * bindings those components expose as provision methods, not the contents of their modules. The
 * listed modules add the app's own bindings. AndroidSupportInjectionModule collects the injector
 * factories declared by ContributesAndroidInjector methods in the included modules, so activities,
 * fragments and services can be injected through the application.
 */
package com.belvibex.verticals.cars.startup.di.components

import com.belvibex.auth.di.HciamModule
import com.belvibex.messaging.ui.injection.MessagingUiModule
import com.belvibex.verticals.cars.ad.detail.view.di.AdActivitiesModule
import com.belvibex.verticals.cars.ad.detail.view.di.AdDetailsPublicModule
import com.belvibex.messaging.wiring.MessagingComponent
import com.belvibex.savedsearch.di.SavedSearchComponent
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.mvvm.di.modules.StateModule
import com.belvibex.verticals.cars.mvvm.di.scopes.AppScope
import com.belvibex.verticals.cars.myaccount.di.ad.AdRepositoryModule
import com.belvibex.verticals.cars.myaccount.di.myaccount.MyAccountModule
import com.belvibex.verticals.cars.payments.di.PaymentsModule
import com.belvibex.verticals.cars.quotes.di.QuotesModule
import com.belvibex.verticals.cars.ad.deactivate.DeactivateAdModule
import com.belvibex.verticals.cars.startup.di.modules.GlobalViewModelModule
import com.belvibex.verticals.cars.startup.di.modules.StartupModule
import com.belvibex.verticals.cars.startup.di.modules.activities.HomepageActivityModule
import com.belvibex.verticals.cars.startup.di.modules.activities.LegacyActivitiesModule
import com.belvibex.verticals.cars.startup.di.modules.activities.StartupActivitiesModule
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import com.norteza.di.TrackingCollectorModule
import com.belvibex.tracking.implementation.EventTrackerModule
import com.evtavia.exitpoint.MessagingExitPointsModule
import di.FiltersComponent
import di.FiltersModule

/**
 * The graph the application is injected from. It takes the application-wide bindings from
 * AppComponent and the feature graphs (messaging, filters, saved search) as component
 * dependencies, and holds the Android injectors of the activities, fragments and services.
 */
@AppScope
@Component(
    dependencies = [
        AppComponent::class,
        MessagingComponent::class,
        FiltersComponent::class,
        SavedSearchComponent::class
    ],
    modules = [
        AndroidSupportInjectionModule::class,
        StartupModule::class,
        GlobalViewModelModule::class,
        HciamModule::class,
        StartupActivitiesModule::class,
        HomepageActivityModule::class,
        LegacyActivitiesModule::class,
        AdActivitiesModule::class,
        AdDetailsPublicModule::class,
        TrackingCollectorModule::class,
        EventTrackerModule::class,
        MessagingUiModule::class,
        MessagingExitPointsModule::class,
        FiltersModule::class,
        MyAccountModule::class,
        AdRepositoryModule::class,
        PaymentsModule::class,
        QuotesModule::class,
        DeactivateAdModule::class,
        StateModule::class
    ]
)
/**
 * Bindings annotated AppScope in the listed modules are created once per instance of this
 * component.
 */
interface CarsComponent {

    /**
     * Fills the Inject-annotated members of the application; those members stay unset until this
     * has been called.
     */
    fun inject(application: CarsApplication)

    /**
     * Dagger generates this builder; each dependency setter must be called before build(), which
     * throws IllegalStateException for any dependency left unset.
     */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun messagingComponent(messagingComponent: MessagingComponent): Builder
        fun filtersComponent(filtersComponent: FiltersComponent): Builder
        fun savedSearchComponent(savedSearchComponent: SavedSearchComponent): Builder
        // Returns a new graph each time, so building twice gives two graphs with separate AppScope
        // instances.
        fun build(): CarsComponent
    }
}
