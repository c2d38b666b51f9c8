/*
 * Fills an AccountAdsListFragment's injectable fields from eight providers. injectMembers first
 * sets the five fields handled by PagingFragment_MembersInjector's static setters. It then assigns
 * services, userManager and getAdPopupActionsUseCase through this class's own static setters.
 * Providers are stored at construction and queried with get on every injectMembers call. Whether
 * each call yields a new or shared object depends on how that provider is bound.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.ads;

import androidx.lifecycle.ViewModelProvider;

import com.common.featureflag.providers.LaquesisProvider;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.listing.paging.PagingFragment_MembersInjector;
import com.belvibex.verticals.cars.myaccount.listing.views.ads.usecase.GetAdPopupActionsUseCase;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AccountAdsListFragment_MembersInjector implements MembersInjector<AccountAdsListFragment> {
  /**
   * One provider per injected field. None is read until injectMembers runs, so building this
   * injector creates no dependencies.
   */
  private final Provider<ParamFieldsController> paramFieldsControllerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<CarsTracker> carsTrackerProvider;

  private final Provider<LaquesisProvider> laquesisProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<CarsRx2Services> servicesProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<GetAdPopupActionsUseCase> getAdPopupActionsUseCaseProvider;

  public AccountAdsListFragment_MembersInjector(
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<AppConfig> appConfigProvider, Provider<CarsTracker> carsTrackerProvider,
      Provider<LaquesisProvider> laquesisProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<CarsRx2Services> servicesProvider,
      Provider<UserManager> userManagerProvider,
      Provider<GetAdPopupActionsUseCase> getAdPopupActionsUseCaseProvider) {
    this.paramFieldsControllerProvider = paramFieldsControllerProvider;
    this.appConfigProvider = appConfigProvider;
    this.carsTrackerProvider = carsTrackerProvider;
    this.laquesisProvider = laquesisProvider;
    this.factoryProvider = factoryProvider;
    this.servicesProvider = servicesProvider;
    this.userManagerProvider = userManagerProvider;
    this.getAdPopupActionsUseCaseProvider = getAdPopupActionsUseCaseProvider;
  }

  /**
   * Only forwards to the constructor and adds no null checks. A null provider fails only when
   * injectMembers calls get on it.
   */
  public static MembersInjector<AccountAdsListFragment> create(
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<AppConfig> appConfigProvider, Provider<CarsTracker> carsTrackerProvider,
      Provider<LaquesisProvider> laquesisProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<CarsRx2Services> servicesProvider,
      Provider<UserManager> userManagerProvider,
      Provider<GetAdPopupActionsUseCase> getAdPopupActionsUseCaseProvider) {
    return new AccountAdsListFragment_MembersInjector(paramFieldsControllerProvider, appConfigProvider, carsTrackerProvider, laquesisProvider, factoryProvider, servicesProvider, userManagerProvider, getAdPopupActionsUseCaseProvider);
  }

  @Override
  public void injectMembers(AccountAdsListFragment instance) {
    // The first five values are written by PagingFragment_MembersInjector. Changes to how those
    // fields are set belong there, not in this class.
    PagingFragment_MembersInjector.injectParamFieldsController(instance, paramFieldsControllerProvider.get());
    PagingFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    PagingFragment_MembersInjector.injectCarsTracker(instance, carsTrackerProvider.get());
    PagingFragment_MembersInjector.injectLaquesisProvider(instance, laquesisProvider.get());
    PagingFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // The remaining three fields are assigned directly, so they must stay visible to this class,
    // meaning not private.
    injectServices(instance, servicesProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectGetAdPopupActionsUseCase(instance, getAdPopupActionsUseCaseProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. The setter is public and static, so
   * it can be called without an injector instance.
   */
  @InjectedFieldSignature("com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListFragment.getAdPopupActionsUseCase")
  public static void injectGetAdPopupActionsUseCase(AccountAdsListFragment instance,
      GetAdPopupActionsUseCase getAdPopupActionsUseCase) {
    // A plain assignment that replaces any earlier value. It does not reject null.
    instance.getAdPopupActionsUseCase = getAdPopupActionsUseCase;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListFragment.services")
  public static void injectServices(AccountAdsListFragment instance, CarsRx2Services services) {
    // Like the other setters, it neither checks its argument nor guards against being called
    // twice.
    instance.services = services;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListFragment.userManager")
  public static void injectUserManager(AccountAdsListFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
