/*
 * Dagger members injector that fills nine fields of a ConfirmAdFragment, each from its own
 * Provider. Eight of them are set through LoadDataFragment_MembersInjector's static methods, which
 * accept the ConfirmAdFragment instance, and only httpConfig is set by this class's own
 * injectHttpConfig. injectMembers sets those eight first, in a fixed order, and httpConfig last.
 * Instances come from the constructor or from the static create factory, which takes the same
 * providers in the same order.
 */
package com.belvibex.verticals.base.fragments;

import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.rx.RxBus;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * These annotations mark the class as Dagger-generated and record qualifier metadata; they carry
 * no qualifiers here.
 */
@QualifierMetadata
@DaggerGenerated
public final class ConfirmAdFragment_MembersInjector implements MembersInjector<ConfirmAdFragment> {
  /**
   * Each provider field is final and is asked for a value once per injectMembers call.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<CategoriesController> categoriesControllerProvider;

  private final Provider<CarsTracker> carsTrackerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ParametersController> parametersControllerProvider;

  private final Provider<ParamFieldsController> paramFieldsControllerProvider;

  private final Provider<HttpConfig> httpConfigProvider;

  /**
   * Arguments are positional, so callers must pass the providers in this order; each has a
   * different type, so a swap fails to compile.
   */
  public ConfirmAdFragment_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<CarsTracker> carsTrackerProvider, Provider<UserManager> userManagerProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider, Provider<AppConfig> appConfigProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<HttpConfig> httpConfigProvider) {
    this.rxBusProvider = rxBusProvider;
    this.categoriesControllerProvider = categoriesControllerProvider;
    this.carsTrackerProvider = carsTrackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
    this.appConfigProvider = appConfigProvider;
    this.parametersControllerProvider = parametersControllerProvider;
    this.paramFieldsControllerProvider = paramFieldsControllerProvider;
    this.httpConfigProvider = httpConfigProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<ConfirmAdFragment> create(Provider<RxBus> rxBusProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<CarsTracker> carsTrackerProvider, Provider<UserManager> userManagerProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider, Provider<AppConfig> appConfigProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<HttpConfig> httpConfigProvider) {
    return new ConfirmAdFragment_MembersInjector(rxBusProvider, categoriesControllerProvider, carsTrackerProvider, userManagerProvider, carsNetworkFacadeProvider, appConfigProvider, parametersControllerProvider, paramFieldsControllerProvider, httpConfigProvider);
  }

  @Override
  public void injectMembers(ConfirmAdFragment instance) {
    // The LoadDataFragment fields are set by reusing that injector's static methods rather than
    // duplicating their assignments here.
    LoadDataFragment_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    LoadDataFragment_MembersInjector.injectCategoriesController(instance, categoriesControllerProvider.get());
    LoadDataFragment_MembersInjector.injectCarsTracker(instance, carsTrackerProvider.get());
    LoadDataFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    LoadDataFragment_MembersInjector.injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
    LoadDataFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    LoadDataFragment_MembersInjector.injectParametersController(instance, parametersControllerProvider.get());
    LoadDataFragment_MembersInjector.injectParamFieldsController(instance, paramFieldsControllerProvider.get());
    // httpConfig is set last, after every LoadDataFragment field has been assigned.
    injectHttpConfig(instance, httpConfigProvider.get());
  }

  /**
   * Writes the field directly, so ConfirmAdFragment.httpConfig must stay visible to this package.
   */
  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.ConfirmAdFragment.httpConfig")
  public static void injectHttpConfig(ConfirmAdFragment instance, HttpConfig httpConfig) {
    instance.httpConfig = httpConfig;
  }
}
