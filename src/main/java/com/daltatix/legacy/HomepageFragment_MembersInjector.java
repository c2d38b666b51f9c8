/*
 * Sets ten dependency fields on a HomepageFragment from Dagger providers. The static create method
 * builds an injector that holds one Provider per dependency. injectMembers then asks each provider
 * for a value and hands it to a matching static inject method, which writes it straight into the
 * fragment's field. The financing handler is the only dependency requested under the
 * FinancingScreenHome qualifier, which the class-level metadata also records.
 */
package com.daltatix.legacy;

import androidx.lifecycle.ViewModelProvider;

import com.dorvabex.AdsController;
import com.common.featureflag.providers.LaquesisProvider;
import com.belvibex.tracking.implementation.EventTracker;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.ad.detail.financing.FinancingHandler;
import com.belvibex.verticals.cars.ad.detail.financing.di.FinancingScreenHome;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.daltatix.favourites.ui.FavouritesCardFactory;
import com.daltatix.lastsearch.ui.LastSearchCardFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Lists the qualifier used by one of the injected fields, so the FinancingHandler resolved for the
 * fragment is the FinancingScreenHome binding rather than an unqualified one.
 */
@QualifierMetadata({
    "com.belvibex.verticals.cars.ad.detail.financing.di.FinancingScreenHome"
})
@DaggerGenerated
public final class HomepageFragment_MembersInjector implements MembersInjector<HomepageFragment> {
  // Providers are stored rather than values, so nothing is fetched when the injector is built;
  // every injectMembers call fetches again.
  private final Provider<CarsTracker> trackerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ParamFieldsController> paramFieldsControllerProvider;

  private final Provider<AdsController> adsControllerProvider;

  private final Provider<LaquesisProvider> laquesisProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<FinancingHandler> financingHandlerProvider;

  private final Provider<LastSearchCardFactory> lastSearchCardFactoryProvider;

  private final Provider<FavouritesCardFactory> favouritesCardFactoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  // Stores each provider as given without calling it, so constructing the injector does no work on
  // the dependencies themselves.
  public HomepageFragment_MembersInjector(Provider<CarsTracker> trackerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<AdsController> adsControllerProvider,
      Provider<LaquesisProvider> laquesisProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<FinancingHandler> financingHandlerProvider,
      Provider<LastSearchCardFactory> lastSearchCardFactoryProvider,
      Provider<FavouritesCardFactory> favouritesCardFactoryProvider,
      Provider<AppConfig> appConfigProvider) {
    this.trackerProvider = trackerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.paramFieldsControllerProvider = paramFieldsControllerProvider;
    this.adsControllerProvider = adsControllerProvider;
    this.laquesisProvider = laquesisProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.financingHandlerProvider = financingHandlerProvider;
    this.lastSearchCardFactoryProvider = lastSearchCardFactoryProvider;
    this.favouritesCardFactoryProvider = favouritesCardFactoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  // Forwards its ten arguments unchanged and in the same order to the constructor.
  public static MembersInjector<HomepageFragment> create(Provider<CarsTracker> trackerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<AdsController> adsControllerProvider,
      Provider<LaquesisProvider> laquesisProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<FinancingHandler> financingHandlerProvider,
      Provider<LastSearchCardFactory> lastSearchCardFactoryProvider,
      Provider<FavouritesCardFactory> favouritesCardFactoryProvider,
      Provider<AppConfig> appConfigProvider) {
    return new HomepageFragment_MembersInjector(trackerProvider, eventTrackerProvider, paramFieldsControllerProvider, adsControllerProvider, laquesisProvider, vmFactoryProvider, financingHandlerProvider, lastSearchCardFactoryProvider, favouritesCardFactoryProvider, appConfigProvider);
  }

  // Calls get() on every provider exactly once, in field order, and assigns each result; if a
  // provider throws, the sequence stops and the fields after it stay unset.
  @Override
  public void injectMembers(HomepageFragment instance) {
    injectTracker(instance, trackerProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectParamFieldsController(instance, paramFieldsControllerProvider.get());
    injectAdsController(instance, adsControllerProvider.get());
    injectLaquesisProvider(instance, laquesisProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectFinancingHandler(instance, financingHandlerProvider.get());
    injectLastSearchCardFactory(instance, lastSearchCardFactoryProvider.get());
    injectFavouritesCardFactory(instance, favouritesCardFactoryProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  // Each static inject method assigns one field directly, which requires the named
  // HomepageFragment field to be accessible from this package; InjectedFieldSignature records
  // which field that is.
  @InjectedFieldSignature("com.daltatix.legacy.HomepageFragment.tracker")
  public static void injectTracker(HomepageFragment instance, CarsTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.daltatix.legacy.HomepageFragment.eventTracker")
  public static void injectEventTracker(HomepageFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  @InjectedFieldSignature("com.daltatix.legacy.HomepageFragment.paramFieldsController")
  public static void injectParamFieldsController(HomepageFragment instance,
      ParamFieldsController paramFieldsController) {
    instance.paramFieldsController = paramFieldsController;
  }

  @InjectedFieldSignature("com.daltatix.legacy.HomepageFragment.adsController")
  public static void injectAdsController(HomepageFragment instance, AdsController adsController) {
    instance.adsController = adsController;
  }

  @InjectedFieldSignature("com.daltatix.legacy.HomepageFragment.laquesisProvider")
  public static void injectLaquesisProvider(HomepageFragment instance,
      LaquesisProvider laquesisProvider) {
    instance.laquesisProvider = laquesisProvider;
  }

  @InjectedFieldSignature("com.daltatix.legacy.HomepageFragment.vmFactory")
  public static void injectVmFactory(HomepageFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  // The qualifier on this method selects which FinancingHandler binding is meant; removing or
  // changing it would make a different binding be looked up.
  @FinancingScreenHome
  @InjectedFieldSignature("com.daltatix.legacy.HomepageFragment.financingHandler")
  public static void injectFinancingHandler(HomepageFragment instance,
      FinancingHandler financingHandler) {
    instance.financingHandler = financingHandler;
  }

  @InjectedFieldSignature("com.daltatix.legacy.HomepageFragment.lastSearchCardFactory")
  public static void injectLastSearchCardFactory(HomepageFragment instance,
      LastSearchCardFactory lastSearchCardFactory) {
    instance.lastSearchCardFactory = lastSearchCardFactory;
  }

  @InjectedFieldSignature("com.daltatix.legacy.HomepageFragment.favouritesCardFactory")
  public static void injectFavouritesCardFactory(HomepageFragment instance,
      FavouritesCardFactory favouritesCardFactory) {
    instance.favouritesCardFactory = favouritesCardFactory;
  }

  @InjectedFieldSignature("com.daltatix.legacy.HomepageFragment.appConfig")
  public static void injectAppConfig(HomepageFragment instance, AppConfig appConfig) {
    // This is the last assignment made by injectMembers, so appConfig is the final field set when
    // injection completes.
    instance.appConfig = appConfig;
  }
}
