/*
 * Supplies app-wide singletons to the Dagger graph: the Application with its context and
 * resources, plus tracking, auth, notification, preference and location objects. Instance
 * providers use the Application passed to the constructor, while the companion object holds static
 * providers that need no module state. Some bindings expose one implementation under another type,
 * such as TrackingServiceImpl, which is returned as both TrackingService and EventTracker.
 */
package com.belvibex.verticals.cars.mvvm.di.modules

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.auth.LegacyUserManagerAdapter
import com.auth.usecase.IsUserLoggedUseCase
import com.common.InfrastructureProvider
import com.belvibex.ConsentService
import com.belvibex.domain.KeyValueStorage
import com.belvibex.domain.auth.SignInService
import com.belvibex.infrastructure.Logger
import com.belvibex.infrastructure.LoggerInterface
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.tracking.implementation.NinjaInitializer
import com.belvibex.tracking.implementation.SessionProvider
import com.belvibex.tracking.implementation.SessionProviderImpl
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations
import com.belvibex.verticals.base.rx.RxBus
import com.belvibex.verticals.cars.application.helpers.ConsentServiceInitializer
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.sharedpreferences.CarsSharedPreferences
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.SharedPreferencesStagingHelper
import com.belvibex.verticals.cars.startup.preferences.ReengageUserPreferences
import com.belvibex.verticals.cars.startup.tracking.LandingPageListener
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.daltatix.experimentation.NavigationExperiment
import com.priridor.cars.common.rx.AppSchedulers
import com.belrivio.NotificationManager
import com.norravia.authentication.OlxAuth
import com.norravia.authentication.OlxAuthConfig
import com.norravia.authentication.wiring.OlxAuthProvider
import com.syletia.laquesis.main.Laquesis
import com.belviria.domain.TrackingService
import com.belviria.infrastructure.TrackingServiceImpl
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton

@Module
class AppModule(private val application: Application) {

  @Singleton
  @Provides
  fun provideConsentServiceInitializer(consentService: ConsentService, appConfig: AppConfig): ConsentServiceInitializer{
      return ConsentServiceInitializer(consentService, appConfig)
  }

    @Singleton
    @Provides
    fun provideContext(): Context =
        application.applicationContext

    @Singleton
    @Provides
    fun provideIsStandVirtual(): Boolean {
        // This is an unqualified Boolean binding, so any plain Boolean injected from this graph
        // receives this flag.
        return InfrastructureProvider.isStandvirtual
    }


  @Singleton
  @Provides
  fun provideKeyValueStorage(): KeyValueStorage =
    InfrastructureProvider.keyValueStorage


  @Singleton
  @Provides
  fun provideLoggerInterface(): LoggerInterface {
    // Logger itself is returned, so every caller shares that one object through the interface.
    return Logger
  }

  @Singleton
  @Provides
  fun provideNinjaInitializer(application: Application, appConfig: AppConfig, eventTracker: EventTracker): NinjaInitializer {
    // Built from the country section of AppConfig, which supplies the Ninja client settings and
    // the New Relic token, together with the shared Laquesis instance.
    return NinjaInitializer(
      application = application,
      clientConfig = appConfig.country.trackersConfig.ninjaConfig,
      newRelicToken = appConfig.country.trackersConfig.newRelicConfig.token,
      laquesis = Laquesis.instance,
      eventTracker = eventTracker
    )
  }

  @Singleton
  @Provides
  fun provideNotificationManager(
    context: Context,
    trackingService: TrackingService,
    isUserLoggedUseCase: IsUserLoggedUseCase,
    httpConfig: HttpConfig,
    navigationExperiment: NavigationExperiment
  ): NotificationManager {
    return NotificationManager(context, trackingService, isUserLoggedUseCase, httpConfig, navigationExperiment)
  }

  @Singleton
  @Provides
  fun provideOlxAuth(context: Context, olxAuthConfig: OlxAuthConfig): OlxAuth {
    // The OlxAuth comes from OlxAuthProvider.configure with the injected config. Because the
    // binding is a singleton, that call runs once per component.
    return OlxAuthProvider.configure(context, olxAuthConfig)
  }

  @Singleton
  @Provides
  fun provideReengageUserPreferences(context: Context): ReengageUserPreferences {
    return ReengageUserPreferences(context)
  }

  @Singleton
  @Provides
  fun provideResources(): Resources =
    application.applicationContext.resources

  @Singleton
  @Provides
  fun provideTrackingService(
    trackingServiceImpl: TrackingServiceImpl,
    landingServiceImpl: LandingPageListener
  ): TrackingService {
    // configure runs as a side effect of this provider. The landing-page listener is therefore set
    // up the first time TrackingService is requested and, because of the singleton scope, only
    // that once.
    landingServiceImpl.configure()
    return trackingServiceImpl
  }

    @Singleton
    @Provides
    fun sessionProvider(): SessionProvider = SessionProviderImpl()

  @Singleton
  @Provides
  fun provideApplication(): Application {
    return application
  }

  @Singleton
  @Provides
  fun provideEventTracker(trackingServiceImpl: TrackingServiceImpl): EventTracker {
    // Requests for EventTracker receive the injected TrackingServiceImpl, the same type that backs
    // TrackingService.
    return trackingServiceImpl
  }

  @Singleton
  @Provides
  fun provideUserManagerAdapter(userManagerAdapter: LegacyUserManagerAdapter): SignInService.UserManagerAdapter {
    // Exposes LegacyUserManagerAdapter as the adapter type that SignInService expects.
    return userManagerAdapter
  }

  @Module
  companion object {
    const val IS_STAND_VIRTUAL = "is_stand_virtual"

    @JvmStatic
    @Singleton
    @Provides
    fun provideAppSchedulers(): AppSchedulers = object : AppSchedulers {
      override fun io(): Scheduler = Schedulers.io()

      override fun main(): Scheduler = AndroidSchedulers.mainThread()
    }

    @JvmStatic
    @Provides
    fun provideFusedLocationClient(context: Context): FusedLocationProviderClient {
      // This provider is not scoped, so each injection point triggers a new call here.
      return LocationServices.getFusedLocationProviderClient(context)
    }

    @JvmStatic
    @Singleton
    @Provides
    fun provideRxBus(): RxBus {
      return RxBus()
    }

    @Singleton
    @JvmStatic
    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferencesOperations {
      // Delegates to SharedPreferencesOperations.getInstance, and the singleton scope keeps a
      // single result per component.
      return SharedPreferencesOperations.getInstance(context)
    }

    @Singleton
    @JvmStatic
    @Provides
    fun provideSharedPreferencesStagingHelper(carsSharedPreferences: CarsSharedPreferences): SharedPreferencesStagingHelper {
      return SharedPreferencesStagingHelper(carsSharedPreferences)
    }
  }
}
