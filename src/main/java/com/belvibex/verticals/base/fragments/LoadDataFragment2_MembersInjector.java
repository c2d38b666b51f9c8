/*
 * Fills the injected fields of a LoadDataFragment2, one Provider per dependency. create and the
 * constructor store the eight providers. injectMembers calls get on each provider once per
 * injection and assigns the results through the static inject methods, which can also be called on
 * their own to set a single field. Whether a call yields a new or a shared instance depends on how
 * each provider is bound.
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

@DaggerGenerated
@QualifierMetadata
public final class LoadDataFragment2_MembersInjector implements MembersInjector<LoadDataFragment2> {
  /**
   * Each provider is read only inside injectMembers, never at construction, so building the
   * injector does not create any dependency.
   */
  private final Provider<CarsTracker> carsTrackerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ParamFieldsController> paramFieldsControllerProvider;

  private final Provider<CategoriesController> categoriesControllerProvider;

  private final Provider<ParametersController> parametersControllerProvider;

  public LoadDataFragment2_MembersInjector(Provider<CarsTracker> carsTrackerProvider,
      Provider<RxBus> rxBusProvider, Provider<UserManager> userManagerProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider, Provider<AppConfig> appConfigProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<ParametersController> parametersControllerProvider) {
    this.carsTrackerProvider = carsTrackerProvider;
    this.rxBusProvider = rxBusProvider;
    this.userManagerProvider = userManagerProvider;
    this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
    this.appConfigProvider = appConfigProvider;
    this.paramFieldsControllerProvider = paramFieldsControllerProvider;
    this.categoriesControllerProvider = categoriesControllerProvider;
    this.parametersControllerProvider = parametersControllerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; swapping two providers of
   * different types would not compile, so the order is checked by type.
   */
  public static MembersInjector<LoadDataFragment2> create(
      Provider<CarsTracker> carsTrackerProvider, Provider<RxBus> rxBusProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<ParametersController> parametersControllerProvider) {
    return new LoadDataFragment2_MembersInjector(carsTrackerProvider, rxBusProvider, userManagerProvider, carsNetworkFacadeProvider, appConfigProvider, paramFieldsControllerProvider, categoriesControllerProvider, parametersControllerProvider);
  }

  /**
   * Writes the field directly, so it must stay non-private and in the same package as
   * LoadDataFragment2.
   */
  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.LoadDataFragment2.appConfig")
  public static void injectAppConfig(LoadDataFragment2 instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.LoadDataFragment2.carsNetworkFacade")
  public static void injectCarsNetworkFacade(LoadDataFragment2 instance,
      CarsNetworkFacade carsNetworkFacade) {
    instance.carsNetworkFacade = carsNetworkFacade;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.LoadDataFragment2.carsTracker")
  public static void injectCarsTracker(LoadDataFragment2 instance, CarsTracker carsTracker) {
    instance.carsTracker = carsTracker;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.LoadDataFragment2.categoriesController")
  public static void injectCategoriesController(LoadDataFragment2 instance,
      CategoriesController categoriesController) {
    instance.categoriesController = categoriesController;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.LoadDataFragment2.paramFieldsController")
  public static void injectParamFieldsController(LoadDataFragment2 instance,
      ParamFieldsController paramFieldsController) {
    instance.paramFieldsController = paramFieldsController;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.LoadDataFragment2.parametersController")
  public static void injectParametersController(LoadDataFragment2 instance,
      ParametersController parametersController) {
    instance.parametersController = parametersController;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.LoadDataFragment2.rxBus")
  public static void injectRxBus(LoadDataFragment2 instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.LoadDataFragment2.userManager")
  public static void injectUserManager(LoadDataFragment2 instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Order of assignment: tracker, bus, user manager, network facade, config, then the three
   * controllers. A provider that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(LoadDataFragment2 instance) {
    injectCarsTracker(instance, carsTrackerProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectParamFieldsController(instance, paramFieldsControllerProvider.get());
    injectCategoriesController(instance, categoriesControllerProvider.get());
    injectParametersController(instance, parametersControllerProvider.get());
  }
}
