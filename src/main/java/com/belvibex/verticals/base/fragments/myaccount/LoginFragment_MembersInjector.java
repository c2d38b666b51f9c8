/*
 * Fills the five @Inject fields of LoginFragment from Dagger providers. One Provider is stored per
 * field; injectMembers calls get on each and writes the value through a static inject method. The
 * injector sits in the same package as LoginFragment, so it can assign those package-private
 * fields directly. The static inject methods also let a single field be set on its own.
 */
package com.belvibex.verticals.base.fragments.myaccount;

import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

  private final Provider<CarsTracker> carsTrackerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<HttpConfig> httpConfigProvider;

  public LoginFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
      Provider<CarsTracker> carsTrackerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<HttpConfig> httpConfigProvider) {
    this.userManagerProvider = userManagerProvider;
    this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
    this.carsTrackerProvider = carsTrackerProvider;
    this.appConfigProvider = appConfigProvider;
    this.httpConfigProvider = httpConfigProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
      Provider<CarsTracker> carsTrackerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<HttpConfig> httpConfigProvider) {
    return new LoginFragment_MembersInjector(userManagerProvider, carsNetworkFacadeProvider, carsTrackerProvider, appConfigProvider, httpConfigProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Each call to get may return a shared or a new instance, depending on how the binding is
    // scoped.
    injectUserManager(instance, userManagerProvider.get());
    injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
    injectCarsTracker(instance, carsTrackerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectHttpConfig(instance, httpConfigProvider.get());
  }

  /**
   * Direct assignment works because the field is package-private and both types share a package.
   */
  public static void injectUserManager(LoginFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectCarsNetworkFacade(LoginFragment instance,
      CarsNetworkFacade carsNetworkFacade) {
    instance.carsNetworkFacade = carsNetworkFacade;
  }

  public static void injectCarsTracker(LoginFragment instance, CarsTracker carsTracker) {
    instance.carsTracker = carsTracker;
  }

  public static void injectAppConfig(LoginFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectHttpConfig(LoginFragment instance, HttpConfig httpConfig) {
    instance.httpConfig = httpConfig;
  }
}
