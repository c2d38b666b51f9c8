/*
 * Declares the application-level Dagger graph: the listed modules contribute bindings, and each
 * function or val below is a provision method through which outside code or a dependent component
 * pulls one object out. Dagger generates the implementation at compile time and fails the build if
 * any return type, together with its qualifier, has no binding in these modules or an injectable
 * constructor.
 */
package com.belvibex.verticals.cars.startup.di.components

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.seller.ratings.SellerRatingsRepository
import com.belvibex.savedsearch.domain.CreateSavedSearchUseCase
import com.belvibex.savedsearch.domain.FindSavedSearchUseCase
import com.dorvabex.AdsController
import com.auth.AuthenticationManager
import com.auth.di.AuthInfraModule
import com.auth.usecase.IsUserLoggedUseCase
import com.belvibex.ConsentService
import com.belvibex.auth.AuthManager
import com.belvibex.auth.di.AuthManagerModule
import com.belvibex.auth.di.OlxAuthModule
import com.belvibex.auth.usecase.HandleSessionEndUseCase
import com.belvibex.auth.usecase.HandleSessionStartUseCase
import com.belvibex.domain.KeyValueStorage
import com.belvibex.domain.account.Session
import com.belvibex.infrastructure.LoggerInterface
import com.belvibex.infrastructure.StagingHelper
import com.belvibex.messaging.experimentation.MessagingExperimentationProvider
import com.belvibex.messaging.marketdata.MessagingMarketData
import com.belvibex.messaging.tradein.TradeInRepository
import com.belvibex.messaging.tradein.TradeInValidator
import com.belvibex.savedsearch.presentation.SavedSearchNavigation
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.tracking.implementation.NinjaInitializer
import com.belvibex.tracking.implementation.SessionProvider
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.ParametersController
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belvibex.verticals.base.rx.RxBus
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.cars.application.helpers.ConsentServiceInitializer
import com.belvibex.verticals.cars.favourites.di.modules.FavouritesInfraModule
import com.belvibex.verticals.cars.favourites.usecase.AddFavouriteUseCase
import com.belvibex.verticals.cars.favourites.usecase.RemoveFavouriteUseCase
import com.belvibex.verticals.cars.mvvm.di.modules.AppModule
import com.belvibex.verticals.cars.mvvm.di.modules.RepositoryModule
import com.belvibex.verticals.cars.mvvm.di.modules.StagingModule
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.CarsRetrofit
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.GoogleRetrofit
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.room.CarsRoomDatabase
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.sharedpreferences.CarsSharedPreferences
import com.belvibex.verticals.cars.myaccount.di.myaccount.BenefitCenterLinksModule
import com.belvibex.verticals.cars.parameters.ParameterGenerator
import com.belvibex.verticals.cars.parameters.ParameterProvider
import com.belvibex.verticals.cars.startup.di.modules.AppBindingsModule
import com.belvibex.verticals.cars.startup.di.modules.ConfigurationModule
import com.belvibex.verticals.cars.startup.di.modules.LaquesisModule
import com.belvibex.verticals.cars.startup.di.modules.NetworkingModule
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.SharedPreferencesStagingHelper
import com.belvibex.verticals.cars.startup.preferences.ReengageUserPreferences
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.belvibex.verticals.cars.startup.workmanager.DaggerWorkerFactory
import com.belvibex.verticals.cars.stats.di.stats.StatsNetModule
import com.belviria.domain.TrackingService
import com.belviria.infrastructure.net.catalog.CatalogApi
import com.belvibex.verticals.cars.stats.call_tracking.repository.DealerRepository
import com.belvibex.verticals.cars.stats.account.repository.AccountStatsRepository
import com.belvibex.verticals.cars.stats.ad.repository.AdStatsRepository
import com.belvibex.verticals.cars.stats.call_tracking.repository.CallsStatsRepository
import com.google.gson.Gson
import com.belviria.infrastructure.db.PostDatabase
import com.common.android.AndroidBuildConfigModule
import com.common.android.BuildFlavor
import com.common.android.BuildDomainUrl
import com.common.featureflag.FeatureFlag
import com.common.featureflag.providers.LaquesisProvider
import com.evtavia.di.MessagingExperimentationModule
import com.evtavia.di.MessagingMarketDataModule
import com.evtavia.tradein.TradeInModule
import com.belvibex.savedsearch.di.SavedSearchDataModule
import com.belvibex.savedsearch.data.SavedSearchService
import com.belvibex.infrastructure.search.db.LastSearchAppliedFilterDao
import com.norravia.authentication.OlxAuth
import com.prirotro.di.SearchResultsTrackingModule
import com.norteza.tracking.TrackingCollector
import com.priridor.cars.common.rx.AppSchedulers
import com.belrivio.NotificationManager
import dagger.Component
import com.belvibex.verticals.cars.favourites.viewmodel.managers.ObservedAdsManager
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.logic.contracts.CarsServices
import java.net.CookieManager
import com.dispatchers.IoDispatcher
import com.belvibex.domain.search.lastsearch.repository.LastSearchFiltersRepository
import kotlinx.coroutines.CoroutineDispatcher
import com.belvibex.savedsearch.domain.GetAllSavedSearchesUseCase
import com.belvibex.savedsearch.domain.SavedSearchManager
import com.belvibex.savedsearch.domain.UpdateSavedSearchCounterUseCase
import com.belvibex.savedsearch.tracking.SavedSearchTracking
import experiment.FiltersExperiment
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ui.LocationNavigation
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The application-wide graph (Singleton bindings). CarsComponent depends on it, so every binding
 * CarsComponent or its injector subcomponents need from here must be listed as a provision method.
 * Non-injected code reaches it through DI.get().
 */
@Singleton
@Component(
    modules = [
        AppModule::class,
        AppBindingsModule::class,
        NetworkingModule::class,
        ConfigurationModule::class,
        RepositoryModule::class,
        StagingModule::class,
        LaquesisModule::class,
        AndroidBuildConfigModule::class,
        AuthManagerModule::class,
        AuthInfraModule::class,
        OlxAuthModule::class,
        FavouritesInfraModule::class,
        StatsNetModule::class,
        SearchResultsTrackingModule::class,
        BenefitCenterLinksModule::class,
        MessagingMarketDataModule::class,
        MessagingExperimentationModule::class,
        TradeInModule::class,
        SavedSearchDataModule::class
    ]
)
/**
 * The generated class implements this interface; keeping one built instance and calling members on
 * it is what keeps scoped bindings single, since a second built instance would hold its own
 * copies.
 */
interface AppComponent {

    // Read by InjectApplication to build the messaging, filters and saved-search graphs
    fun messagingExperimentationProvider(): MessagingExperimentationProvider
    /**
     * A Kotlin val in an interface compiles to a getter such as getSession(), which Dagger treats
     * exactly like a function provision method, so either style works.
     */
    val session: Session
    val apolloClient: ApolloClient
    val okHttpClient: OkHttpClient
    val messagingMarketData: MessagingMarketData
    /**
     * Whether a name starts with provide has no effect; only the return type and its qualifier
     * choose the binding.
     */
    fun provideKeyValueStorage(): KeyValueStorage
    fun tradeInRepository(): TradeInRepository
    fun tradeInValidator(): TradeInValidator
    fun provideHttpConfig(): HttpConfig
    fun provideLocationNavigation(): LocationNavigation
    fun provideFilterExperimentation(): FiltersExperiment
    fun savedSearchNavigation(): SavedSearchNavigation

    // Read by CarsApplication
    fun provideReengageUserNotificationWorkerFactory(): DaggerWorkerFactory
    fun provideNinjaInitializer(): NinjaInitializer
    fun provideConsentServiceInitializer(): ConsentServiceInitializer

    // Read by InfrastructureProvider
    val sessionProvider: Provider<Session>
    fun olxAuth(): OlxAuth
    /**
     * Returns a javax.inject.Provider instead of the object, so creation is deferred to each get()
     * call: an unscoped binding builds a new AuthManager per call, a scoped one returns its cached
     * instance.
     */
    fun authManagerProvider(): Provider<AuthManager>
    fun laquesisProvider(): LaquesisProvider

    // Read by code outside the injected classes
    fun provideAppConfig(): AppConfig
    fun provideCarsTracker(): CarsTracker
    fun provideFavouriteUseCase(): AddFavouriteUseCase
    fun provideRemoveFavouriteUseCase(): RemoveFavouriteUseCase
    fun providePostingDatabase(): PostDatabase
    /**
     * Context and Application are distinct binding keys, so callers needing the Application type
     * use application() below rather than casting this.
     */
    fun provideContext(): Context

    // Handed on to CarsComponent (the application's fields and its injector subcomponents)
    fun application(): Application
    fun resources(): Resources
    fun consentService(): ConsentService
    fun notificationManager(): NotificationManager
    fun authenticationManager(): AuthenticationManager
    /**
     * AuthManager and AuthenticationManager are different types, so both can be exposed side by
     * side without a qualifier.
     */
    fun authManager(): AuthManager
    fun handleSessionStartUseCase(): HandleSessionStartUseCase
    fun handleSessionEndUseCase(): HandleSessionEndUseCase
    fun isUserLoggedUseCase(): IsUserLoggedUseCase
    fun userManager(): UserManager
    /**
     * A nested type is its own key: UserManager.LoggedInUserManager and UserManager resolve to
     * separate bindings.
     */
    fun loggedInUserManager(): UserManager.LoggedInUserManager
    fun eventTracker(): EventTracker
    fun trackingService(): TrackingService
    /**
     * This tracking SessionProvider is unrelated to the Provider<Session> exposed as
     * sessionProvider; the shared word does not make them the same key.
     */
    fun sessionProviderTracking(): SessionProvider
    fun trackingCollector(): TrackingCollector
    fun loggerInterface(): LoggerInterface
    fun featureFlag(): FeatureFlag
    fun carsApi(): CarsApi
    fun carsRx2Services(): CarsRx2Services
    /**
     * An unqualified Retrofit; a second unqualified Retrofit binding in any listed module would be
     * reported as a duplicate at compile time.
     */
    fun retrofit(): Retrofit
    fun paramFieldsController(): ParamFieldsController
    fun parametersController(): ParametersController
    fun parameterProvider(): ParameterProvider
    /**
     * Fully qualified because it is not among the imports; it names the ParametersProvider in the
     * same parameters package as ParameterProvider.
     */
    fun parametersProvider(): com.belvibex.verticals.cars.parameters.ParametersProvider
    fun parameterGenerator(): ParameterGenerator
    fun sharedPreferencesOperations(): SharedPreferencesOperations
    fun sharedPreferencesStagingHelper(): SharedPreferencesStagingHelper
    fun stagingHelper(): StagingHelper
    fun reengageUserPreferences(): ReengageUserPreferences
    fun rxBus(): RxBus
    fun appSchedulers(): AppSchedulers
    /**
     * CarsRetrofit and GoogleRetrofit are separate types, which keeps them apart from the plain
     * Retrofit without qualifiers.
     */
    fun carsRetrofit(): CarsRetrofit
    fun googleRetrofit(): GoogleRetrofit
    fun carsRoomDatabase(): CarsRoomDatabase
    fun carsSharedPreferences(): CarsSharedPreferences
    fun observedAdsManager(): ObservedAdsManager
    fun categoriesController(): CategoriesController
    fun carsServices(): CarsServices
    /**
     * This is java.net.CookieManager from the imports, not the WebView cookie manager; the import
     * decides which key is requested.
     */
    fun cookieManager(): CookieManager
    fun lastSearchFiltersRepository(): LastSearchFiltersRepository
    /**
     * The DAO and the repository above are separate keys; exposing one does not expose the other.
     */
    fun lastSearchAppliedFilterDao(): LastSearchAppliedFilterDao
    @IoDispatcher
    fun ioDispatcher(): CoroutineDispatcher
    fun savedSearchManager(): SavedSearchManager
    fun updateSavedSearchCounterUseCase(): UpdateSavedSearchCounterUseCase
    fun getAllSavedSearchesUseCase(): GetAllSavedSearchesUseCase
    fun savedSearchTracking(): SavedSearchTracking
    fun savedSearchService(): SavedSearchService
    fun gson(): Gson
    fun catalogApi(): CatalogApi
    fun dealerRepository(): DealerRepository
    fun accountStatsRepository(): AccountStatsRepository
    fun adStatsRepository(): AdStatsRepository
    fun callsStatsRepository(): CallsStatsRepository
    /**
     * The order of members in a component has no effect on what Dagger generates, so these
     * saved-search use cases work the same as those listed earlier.
     */
    fun findSavedSearchUseCase(): FindSavedSearchUseCase
    fun createSavedSearchUseCase(): CreateSavedSearchUseCase
    fun adsController(): AdsController
    fun sellerRatingsRepository(): SellerRatingsRepository
    /**
     * Both this and buildDomainUrl return String, so only the qualifiers tell Dagger which binding
     * to hand out; dropping either would leave two requests for an unqualified String.
     */
    @BuildFlavor
    fun buildFlavor(): String

    @BuildDomainUrl
    fun buildDomainUrl(): String
}
