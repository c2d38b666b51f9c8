/*
 * Supplies AccountViewModel instances to Dagger from six providers covering authentication, the
 * homepage entry point, logging, app configuration, the account tracker and HTTP configuration.
 * create wraps the providers in a factory, get resolves every provider at call time and hands the
 * values to newInstance, and newInstance invokes the constructor. The provider parameters in
 * create, the constructor and the fields all share one order. That order must stay in step with
 * the AccountViewModel constructor.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.home;

import com.belvibex.auth.AuthManager;
import com.belvibex.infrastructure.LoggerInterface;
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.belvibex.verticals.cars.startup.viewmodel.handler.HomepageEntryPoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<HomepageEntryPoint> homepageEntryPointProvider;

  private final Provider<LoggerInterface> loggerInterfaceProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Named tracker rather than after its type, matching the tracker parameter of the view model
   * constructor.
   */
  private final Provider<AccountTracker> trackerProvider;

  private final Provider<HttpConfig> httpConfigProvider;

  public AccountViewModel_Factory(Provider<AuthManager> authManagerProvider,
      Provider<HomepageEntryPoint> homepageEntryPointProvider,
      Provider<LoggerInterface> loggerInterfaceProvider, Provider<AppConfig> appConfigProvider,
      Provider<AccountTracker> trackerProvider, Provider<HttpConfig> httpConfigProvider) {
    this.authManagerProvider = authManagerProvider;
    this.homepageEntryPointProvider = homepageEntryPointProvider;
    this.loggerInterfaceProvider = loggerInterfaceProvider;
    this.appConfigProvider = appConfigProvider;
    this.trackerProvider = trackerProvider;
    this.httpConfigProvider = httpConfigProvider;
  }

  @Override
  public AccountViewModel get() {
    // Every provider is queried on each call, so two calls yield two view models whose
    // dependencies may be shared or distinct depending on how each provider is scoped.
    return newInstance(authManagerProvider.get(), homepageEntryPointProvider.get(), loggerInterfaceProvider.get(), appConfigProvider.get(), trackerProvider.get(), httpConfigProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<HomepageEntryPoint> homepageEntryPointProvider,
      Provider<LoggerInterface> loggerInterfaceProvider, Provider<AppConfig> appConfigProvider,
      Provider<AccountTracker> trackerProvider, Provider<HttpConfig> httpConfigProvider) {
    return new AccountViewModel_Factory(authManagerProvider, homepageEntryPointProvider, loggerInterfaceProvider, appConfigProvider, trackerProvider, httpConfigProvider);
  }

  /**
   * Accepts resolved dependencies, so code that already holds them can build the view model
   * without providers.
   */
  public static AccountViewModel newInstance(AuthManager authManager,
      HomepageEntryPoint homepageEntryPoint, LoggerInterface logger, AppConfig appConfig,
      AccountTracker tracker, HttpConfig httpConfig) {
    return new AccountViewModel(authManager, homepageEntryPoint, logger, appConfig, tracker, httpConfig);
  }
}
