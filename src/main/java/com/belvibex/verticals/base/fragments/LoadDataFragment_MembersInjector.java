/*
 * Copies eight collaborators into the package-visible fields of a LoadDataFragment. It implements
 * Dagger's MembersInjector interface. The constructor, or the static create factory, stores one
 * Provider per field. Each call to injectMembers then asks every provider for a value and hands it
 * to the matching static inject method, which assigns it straight into the fragment. The injector
 * keeps no per-fragment state, so one instance can fill any number of fragments.
 */
package com.belvibex.verticals.base.fragments;

import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.rx.RxBus;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoadDataFragment_MembersInjector implements MembersInjector<LoadDataFragment> {
  /**
   * Each field keeps the provider rather than a resolved value, so get() runs again on every
   * injectMembers call. Whether that returns a shared object or a new one depends on how the
   * provider was bound.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<CategoriesController> categoriesControllerProvider;

  private final Provider<CarsTracker> carsTrackerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ParametersController> parametersControllerProvider;

  private final Provider<ParamFieldsController> paramFieldsControllerProvider;

  /**
   * Only stores the eight providers and resolves none of them, so no dependency is created until a
   * fragment is injected.
   */
  public LoadDataFragment_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<CarsTracker> carsTrackerProvider, Provider<UserManager> userManagerProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider) {
    this.rxBusProvider = rxBusProvider;
    this.categoriesControllerProvider = categoriesControllerProvider;
    this.carsTrackerProvider = carsTrackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
    this.appConfigProvider = appConfigProvider;
    this.parametersControllerProvider = parametersControllerProvider;
    this.paramFieldsControllerProvider = paramFieldsControllerProvider;
  }

  /**
   * Static factory that returns the same object the constructor would, taking the providers in the
   * same order.
   */
  public static MembersInjector<LoadDataFragment> create(Provider<RxBus> rxBusProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<CarsTracker> carsTrackerProvider, Provider<UserManager> userManagerProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider) {
    return new LoadDataFragment_MembersInjector(rxBusProvider, categoriesControllerProvider, carsTrackerProvider, userManagerProvider, carsNetworkFacadeProvider, appConfigProvider, parametersControllerProvider, paramFieldsControllerProvider);
  }

  /**
   * Each static setter writes one field directly, so the target field must stay non-private and
   * visible from this package. The annotation names that field as a fully qualified string, which
   * must match the real field if it is renamed.
   */
  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.LoadDataFragment.appConfig")
  public static void injectAppConfig(LoadDataFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.LoadDataFragment.carsNetworkFacade")
  public static void injectCarsNetworkFacade(LoadDataFragment instance,
      CarsNetworkFacade carsNetworkFacade) {
    instance.carsNetworkFacade = carsNetworkFacade;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.LoadDataFragment.carsTracker")
  public static void injectCarsTracker(LoadDataFragment instance, CarsTracker carsTracker) {
    instance.carsTracker = carsTracker;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.LoadDataFragment.categoriesController")
  public static void injectCategoriesController(LoadDataFragment instance,
      CategoriesController categoriesController) {
    instance.categoriesController = categoriesController;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.LoadDataFragment.paramFieldsController")
  public static void injectParamFieldsController(LoadDataFragment instance,
      ParamFieldsController paramFieldsController) {
    instance.paramFieldsController = paramFieldsController;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.LoadDataFragment.parametersController")
  public static void injectParametersController(LoadDataFragment instance,
      ParametersController parametersController) {
    instance.parametersController = parametersController;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.LoadDataFragment.rxBus")
  public static void injectRxBus(LoadDataFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.LoadDataFragment.userManager")
  public static void injectUserManager(LoadDataFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Resolves each provider and assigns its value in a fixed order, rxBus first and
   * paramFieldsController last. If any get() throws, the fields after it stay unset, while those
   * before it have already been written.
   */
  @Override
  public void injectMembers(LoadDataFragment instance) {
    injectRxBus(instance, rxBusProvider.get());
    injectCategoriesController(instance, categoriesControllerProvider.get());
    injectCarsTracker(instance, carsTrackerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectParametersController(instance, parametersControllerProvider.get());
    injectParamFieldsController(instance, paramFieldsControllerProvider.get());
  }
}
