/*
 * Sets five fields of a PagingFragment from Dagger providers: the search parameters controller,
 * app config, cars tracker, feature-flag provider and view model factory. The injector holds
 * providers rather than values, so each injectMembers call asks every provider afresh and gets
 * whatever instance that binding's scope gives. The static setters assign the fields directly from
 * this package, so those fields must not be private.
 */
package com.belvibex.verticals.cars.listing.paging;

import androidx.lifecycle.ViewModelProvider;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.common.featureflag.providers.LaquesisProvider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PagingFragment_MembersInjector implements MembersInjector<PagingFragment> {
  /**
   * Kept for the injector's lifetime; nothing is fetched until injectMembers runs.
   */
  private final Provider<ParamFieldsController> paramFieldsControllerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<CarsTracker> carsTrackerProvider;

  private final Provider<LaquesisProvider> laquesisProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PagingFragment_MembersInjector(
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<AppConfig> appConfigProvider, Provider<CarsTracker> carsTrackerProvider,
      Provider<LaquesisProvider> laquesisProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.paramFieldsControllerProvider = paramFieldsControllerProvider;
    this.appConfigProvider = appConfigProvider;
    this.carsTrackerProvider = carsTrackerProvider;
    this.laquesisProvider = laquesisProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same five providers in the same order.
   */
  public static MembersInjector<PagingFragment> create(
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<AppConfig> appConfigProvider, Provider<CarsTracker> carsTrackerProvider,
      Provider<LaquesisProvider> laquesisProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PagingFragment_MembersInjector(paramFieldsControllerProvider, appConfigProvider, carsTrackerProvider, laquesisProvider, factoryProvider);
  }

  @Override
  public void injectMembers(PagingFragment instance) {
    // Fields are set in this fixed order, and each provider is asked once per call; if a provider
    // throws, the fields after it stay unset.
    injectParamFieldsController(instance, paramFieldsControllerProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectCarsTracker(instance, carsTrackerProvider.get());
    injectLaquesisProvider(instance, laquesisProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Records, by fully qualified name, the exact field this setter fills.
   */
  @InjectedFieldSignature("com.belvibex.verticals.cars.listing.paging.PagingFragment.paramFieldsController")
  public static void injectParamFieldsController(PagingFragment instance,
      ParamFieldsController paramFieldsController) {
    // A plain field write, so these fields stay unset until injection runs, and the fragment must
    // not read them before that.
    instance.paramFieldsController = paramFieldsController;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.listing.paging.PagingFragment.appConfig")
  public static void injectAppConfig(PagingFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.listing.paging.PagingFragment.carsTracker")
  public static void injectCarsTracker(PagingFragment instance, CarsTracker carsTracker) {
    instance.carsTracker = carsTracker;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.listing.paging.PagingFragment.laquesisProvider")
  public static void injectLaquesisProvider(PagingFragment instance,
      LaquesisProvider laquesisProvider) {
    instance.laquesisProvider = laquesisProvider;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.listing.paging.PagingFragment.factory")
  public static void injectFactory(PagingFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
