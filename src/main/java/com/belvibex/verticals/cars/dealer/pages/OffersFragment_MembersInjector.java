/*
 * Dagger members injector that fills the fields of an existing OffersFragment, which the framework
 * creates rather than Dagger. The constructor or create only stores fourteen Providers.
 * injectMembers then calls each Provider's get() once and assigns the results. The first five
 * fields go through PagingFragment's injector, the next five through AdsListingFragment's
 * injector, and the last four through this class's own static setters.
 */
package com.belvibex.verticals.cars.dealer.pages;

import androidx.lifecycle.ViewModelProvider;

import com.dorvabex.AdsController;
import com.auth.handler.OpenSignInHandler;
import com.common.featureflag.providers.LaquesisProvider;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.favourites.usecase.GetFavouriteAdsCounterUseCase;
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase;
import com.belvibex.verticals.cars.listing.ads.common.view.fragments.AdsListingFragment_MembersInjector;
import com.belvibex.verticals.cars.listing.paging.PagingFragment_MembersInjector;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.login.wall.LoginWallFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OffersFragment_MembersInjector implements MembersInjector<OffersFragment> {
  /**
   * Each Provider is queried once per injectMembers call. Whether get() returns a shared or a new
   * object depends on how the component binds that type, not on this class.
   */
  private final Provider<ParamFieldsController> paramFieldsControllerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<CarsTracker> carsTrackerProvider;

  private final Provider<LaquesisProvider> laquesisProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AdsController> adsControllerProvider;

  private final Provider<CategoriesController> categoriesControllerProvider;

  private final Provider<IsFavouriteAdUseCase> isFavouriteAdUseCaseProvider;

  private final Provider<GetFavouriteAdsCounterUseCase> getFavouriteAdsCounterUseCaseProvider;

  private final Provider<CarsRx2Services> servicesProvider;

  private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

  private final Provider<LoginWallFacade> loginWallFacadeProvider;

  private final Provider<OpenSignInHandler> openSignInHandlerProvider;

  /**
   * Stores the Providers without calling them, so building the injector resolves no dependency.
   * Every parameter has a distinct Provider type, so a misordered call fails to compile.
   */
  public OffersFragment_MembersInjector(
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<AppConfig> appConfigProvider, Provider<CarsTracker> carsTrackerProvider,
      Provider<LaquesisProvider> laquesisProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<UserManager> userManagerProvider, Provider<AdsController> adsControllerProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<IsFavouriteAdUseCase> isFavouriteAdUseCaseProvider,
      Provider<GetFavouriteAdsCounterUseCase> getFavouriteAdsCounterUseCaseProvider,
      Provider<CarsRx2Services> servicesProvider, Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
      Provider<LoginWallFacade> loginWallFacadeProvider, Provider<OpenSignInHandler> openSignInHandlerProvider) {
    this.paramFieldsControllerProvider = paramFieldsControllerProvider;
    this.appConfigProvider = appConfigProvider;
    this.carsTrackerProvider = carsTrackerProvider;
    this.laquesisProvider = laquesisProvider;
    this.factoryProvider = factoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.adsControllerProvider = adsControllerProvider;
    this.categoriesControllerProvider = categoriesControllerProvider;
    this.isFavouriteAdUseCaseProvider = isFavouriteAdUseCaseProvider;
    this.getFavouriteAdsCounterUseCaseProvider = getFavouriteAdsCounterUseCaseProvider;
    this.servicesProvider = servicesProvider;
    this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
    this.loginWallFacadeProvider = loginWallFacadeProvider;
    this.openSignInHandlerProvider = openSignInHandlerProvider;
  }

  /**
   * Static factory with the same parameters and effect as the constructor.
   */
  public static MembersInjector<OffersFragment> create(
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<AppConfig> appConfigProvider, Provider<CarsTracker> carsTrackerProvider,
      Provider<LaquesisProvider> laquesisProvider, Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<UserManager> userManagerProvider, Provider<AdsController> adsControllerProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<IsFavouriteAdUseCase> isFavouriteAdUseCaseProvider,
      Provider<GetFavouriteAdsCounterUseCase> getFavouriteAdsCounterUseCaseProvider,
      Provider<CarsRx2Services> servicesProvider, Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
      Provider<LoginWallFacade> loginWallFacadeProvider, Provider<OpenSignInHandler> openSignInHandlerProvider) {
    return new OffersFragment_MembersInjector(paramFieldsControllerProvider, appConfigProvider, carsTrackerProvider, laquesisProvider, factoryProvider, userManagerProvider, adsControllerProvider, categoriesControllerProvider, isFavouriteAdUseCaseProvider, getFavouriteAdsCounterUseCaseProvider, servicesProvider, carsNetworkFacadeProvider, loginWallFacadeProvider, openSignInHandlerProvider);
  }

  /**
   * Assigns fields in a fixed order. If a Provider throws, injection stops and the fields assigned
   * before it stay set. Calling this again replaces every field with fresh get() results.
   */
  @Override
  public void injectMembers(OffersFragment instance) {
    // The first five fields go through PagingFragment's injector, so OffersFragment must be
    // passable where that injector expects its own type.
    PagingFragment_MembersInjector.injectParamFieldsController(instance, paramFieldsControllerProvider.get());
    PagingFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    PagingFragment_MembersInjector.injectCarsTracker(instance, carsTrackerProvider.get());
    PagingFragment_MembersInjector.injectLaquesisProvider(instance, laquesisProvider.get());
    PagingFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // The next five fields go through AdsListingFragment's injector in the same way.
    AdsListingFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    AdsListingFragment_MembersInjector.injectAdsController(instance, adsControllerProvider.get());
    AdsListingFragment_MembersInjector.injectCategoriesController(instance, categoriesControllerProvider.get());
    AdsListingFragment_MembersInjector.injectIsFavouriteAdUseCase(instance, isFavouriteAdUseCaseProvider.get());
    AdsListingFragment_MembersInjector.injectGetFavouriteAdsCounterUseCase(instance, getFavouriteAdsCounterUseCaseProvider.get());
    // The last four fields are set by this class's own setters.
    injectServices(instance, servicesProvider.get());
    injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
    injectLoginWallFacade(instance, loginWallFacadeProvider.get());
    injectOpenSignInHandler(instance, openSignInHandlerProvider.get());
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.pages.OffersFragment.services")
  public static void injectServices(OffersFragment instance, CarsRx2Services services) {
    instance.services = services;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.pages.OffersFragment.carsNetworkFacade")
  public static void injectCarsNetworkFacade(OffersFragment instance, CarsNetworkFacade carsNetworkFacade) {
    instance.carsNetworkFacade = carsNetworkFacade;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.pages.OffersFragment.loginWallFacade")
  public static void injectLoginWallFacade(OffersFragment instance, LoginWallFacade loginWallFacade) {
    instance.loginWallFacade = loginWallFacade;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.pages.OffersFragment.openSignInHandler")
  public static void injectOpenSignInHandler(OffersFragment instance, OpenSignInHandler openSignInHandler) {
    instance.openSignInHandler = openSignInHandler;
  }
}
