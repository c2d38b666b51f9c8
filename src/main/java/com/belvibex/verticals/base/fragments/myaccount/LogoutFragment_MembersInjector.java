/*
 * Fills the five @Inject fields of a LogoutFragment from Dagger providers. The constructor, or the
 * create factory, stores one provider per dependency. injectMembers calls get() on each provider
 * in a fixed order and passes the value to a static setter that writes the package-private field
 * directly. The static setters can also be called alone to set a single field.
 */
package com.belvibex.verticals.base.fragments.myaccount;

import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.rx.RxBus;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import dagger.MembersInjector;

import java.net.CookieManager;

import javax.inject.Provider;

public final class LogoutFragment_MembersInjector implements MembersInjector<LogoutFragment> {
  /**
   * Whether get() returns a shared or a new instance depends on the scope of the matching binding.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

  public LogoutFragment_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider) {
    this.userManagerProvider = userManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.rxBusProvider = rxBusProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
  }

  /**
   * Same as calling the constructor; it returns the injector typed as MembersInjector.
   */
  public static MembersInjector<LogoutFragment> create(
      Provider<UserManager> userManagerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider) {
    return new LogoutFragment_MembersInjector(
        userManagerProvider,
        appConfigProvider,
        rxBusProvider,
        cookieManagerProvider,
        carsNetworkFacadeProvider);
  }

  @Override
  public void injectMembers(LogoutFragment instance) {
    // get() is called on every injection, so a repeated injection can replace fields with new
    // instances when a binding is unscoped.
    injectUserManager(instance, userManagerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectCookieManager(instance, cookieManagerProvider.get());
    injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
  }

  /**
   * Writes the field directly, which needs it to be non-private and in this package.
   */
  public static void injectUserManager(LogoutFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectAppConfig(LogoutFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectRxBus(LogoutFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectCookieManager(LogoutFragment instance, CookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }

  public static void injectCarsNetworkFacade(LogoutFragment instance,
      CarsNetworkFacade carsNetworkFacade) {
    instance.carsNetworkFacade = carsNetworkFacade;
  }
}
