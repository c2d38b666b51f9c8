/*
 * Fills the injectable fields of a BaseAdFragment from fifteen Dagger providers. A caller builds
 * the injector once through create, passing one provider per dependency, and then calls
 * injectMembers for each fragment instance. That method asks every provider for a value and writes
 * it into the fragment: the view-model factory through MvvmStateFragment's injector and the other
 * fourteen through this class's static setters. The setters are public, so another injector can
 * reuse them for the same fields.
 */
package com.belvibex.verticals.cars.ad.detail.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.dorvabex.AdsController;
import com.auth.handler.OpenSignInHandler;
import com.auth.usecase.IsUserLoggedUseCase;
import com.common.featureflag.providers.LaquesisProvider;
import com.belvibex.domain.seller.SellerRepository;
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPoint;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase;
import com.belvibex.verticals.cars.mvvm.view.MvvmStateFragment_MembersInjector;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.login.wall.LoginWallFacade;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Empty qualifier metadata records that none of these fifteen dependencies is qualified, so each
 * one is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseAdFragment_MembersInjector implements MembersInjector<BaseAdFragment> {
  /**
   * The only provider whose value is not written by a setter of this class; injectMembers hands
   * its value to MvvmStateFragment_MembersInjector instead.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Provider fields are final and set once in the constructor, so one injector keeps the same
   * providers for every fragment it fills.
   */
  private final Provider<CategoriesController> categoriesControllerProvider;

  private final Provider<ParamFieldsController> paramFieldsControllerProvider;

  private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CarsTracker> carsTrackerProvider;

  private final Provider<AdsController> adsControllerProvider;

  private final Provider<LaquesisProvider> laquesisProvider;

  private final Provider<IsFavouriteAdUseCase> isFavouriteAdUseCaseProvider;

  private final Provider<LoginWallFacade> loginWallFacadeProvider;

  private final Provider<SellerRepository> sellerRepositoryProvider;

  private final Provider<ConversationEntryPoint> conversationEntryPointProvider;

  private final Provider<OpenSignInHandler> openSignInHandlerProvider;

  private final Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is fetched until injectMembers
   * runs. Whether two fragments share an instance then depends on how each provider was bound, not
   * on this class.
   */
  public BaseAdFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider, Provider<AppConfig> appConfigProvider,
      Provider<UserManager> userManagerProvider, Provider<CarsTracker> carsTrackerProvider,
      Provider<AdsController> adsControllerProvider, Provider<LaquesisProvider> laquesisProvider,
      Provider<IsFavouriteAdUseCase> isFavouriteAdUseCaseProvider,
      Provider<LoginWallFacade> loginWallFacadeProvider,
      Provider<SellerRepository> sellerRepositoryProvider,
      Provider<ConversationEntryPoint> conversationEntryPointProvider,
      Provider<OpenSignInHandler> openSignInHandlerProvider,
      Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider) {
    // Plain reference copies; the providers are neither checked for null nor invoked here.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.categoriesControllerProvider = categoriesControllerProvider;
    this.paramFieldsControllerProvider = paramFieldsControllerProvider;
    this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
    this.appConfigProvider = appConfigProvider;
    this.userManagerProvider = userManagerProvider;
    this.carsTrackerProvider = carsTrackerProvider;
    this.adsControllerProvider = adsControllerProvider;
    this.laquesisProvider = laquesisProvider;
    this.isFavouriteAdUseCaseProvider = isFavouriteAdUseCaseProvider;
    this.loginWallFacadeProvider = loginWallFacadeProvider;
    this.sellerRepositoryProvider = sellerRepositoryProvider;
    this.conversationEntryPointProvider = conversationEntryPointProvider;
    this.openSignInHandlerProvider = openSignInHandlerProvider;
    this.isUserLoggedUseCaseProvider = isUserLoggedUseCaseProvider;
  }

  /**
   * Static factory taking the same fifteen parameters in the same order as the constructor; it
   * returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<BaseAdFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider, Provider<AppConfig> appConfigProvider,
      Provider<UserManager> userManagerProvider, Provider<CarsTracker> carsTrackerProvider,
      Provider<AdsController> adsControllerProvider, Provider<LaquesisProvider> laquesisProvider,
      Provider<IsFavouriteAdUseCase> isFavouriteAdUseCaseProvider,
      Provider<LoginWallFacade> loginWallFacadeProvider,
      Provider<SellerRepository> sellerRepositoryProvider,
      Provider<ConversationEntryPoint> conversationEntryPointProvider,
      Provider<OpenSignInHandler> openSignInHandlerProvider,
      Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider) {
    return new BaseAdFragment_MembersInjector(viewModelFactoryProvider, categoriesControllerProvider, paramFieldsControllerProvider, carsNetworkFacadeProvider, appConfigProvider, userManagerProvider, carsTrackerProvider, adsControllerProvider, laquesisProvider, isFavouriteAdUseCaseProvider, loginWallFacadeProvider, sellerRepositoryProvider, conversationEntryPointProvider, openSignInHandlerProvider, isUserLoggedUseCaseProvider);
  }

  /**
   * Each call makes fifteen get calls and fifteen assignments in a fixed order: the
   * MvvmStateFragment field first, then BaseAdFragment's own fields. If a get throws partway, the
   * fields already written keep their new values and the later ones are left as they were.
   */
  @Override
  public void injectMembers(BaseAdFragment instance) {
    MvvmStateFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCategoriesController(instance, categoriesControllerProvider.get());
    injectParamFieldsController(instance, paramFieldsControllerProvider.get());
    injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectCarsTracker(instance, carsTrackerProvider.get());
    injectAdsController(instance, adsControllerProvider.get());
    injectLaquesisProvider(instance, laquesisProvider.get());
    // Values are fetched at injection time, so injecting the same fragment again overwrites every
    // field, with fresh objects from any unscoped provider.
    injectIsFavouriteAdUseCase(instance, isFavouriteAdUseCaseProvider.get());
    injectLoginWallFacade(instance, loginWallFacadeProvider.get());
    injectSellerRepository(instance, sellerRepositoryProvider.get());
    injectConversationEntryPoint(instance, conversationEntryPointProvider.get());
    injectOpenSignInHandler(instance, openSignInHandlerProvider.get());
    injectIsUserLoggedUseCase(instance, isUserLoggedUseCaseProvider.get());
  }

  /**
   * The annotation names the fully qualified field this setter writes. Like every setter below, it
   * is a bare assignment with no null check, so a null argument leaves the field null; the field
   * must be visible from this package for the assignment to compile.
   */
  @InjectedFieldSignature("com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment.categoriesController")
  public static void injectCategoriesController(BaseAdFragment instance,
      CategoriesController categoriesController) {
    instance.categoriesController = categoriesController;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment.paramFieldsController")
  public static void injectParamFieldsController(BaseAdFragment instance,
      ParamFieldsController paramFieldsController) {
    instance.paramFieldsController = paramFieldsController;
  }

  /**
   * A subclass's injector can call these static setters to fill the inherited fields, just as
   * injectMembers here calls MvvmStateFragment_MembersInjector for the field declared there.
   */
  @InjectedFieldSignature("com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment.carsNetworkFacade")
  public static void injectCarsNetworkFacade(BaseAdFragment instance,
      CarsNetworkFacade carsNetworkFacade) {
    instance.carsNetworkFacade = carsNetworkFacade;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment.appConfig")
  public static void injectAppConfig(BaseAdFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment.userManager")
  public static void injectUserManager(BaseAdFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment.carsTracker")
  public static void injectCarsTracker(BaseAdFragment instance, CarsTracker carsTracker) {
    instance.carsTracker = carsTracker;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment.adsController")
  public static void injectAdsController(BaseAdFragment instance, AdsController adsController) {
    instance.adsController = adsController;
  }

  /**
   * The fragment field shares the name laquesisProvider with the provider field above, but it
   * receives the object the provider returned, not the provider itself.
   */
  @InjectedFieldSignature("com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment.laquesisProvider")
  public static void injectLaquesisProvider(BaseAdFragment instance,
      LaquesisProvider laquesisProvider) {
    instance.laquesisProvider = laquesisProvider;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment.isFavouriteAdUseCase")
  public static void injectIsFavouriteAdUseCase(BaseAdFragment instance,
      IsFavouriteAdUseCase isFavouriteAdUseCase) {
    instance.isFavouriteAdUseCase = isFavouriteAdUseCase;
  }

  /**
   * Setters can also be called on their own, outside injectMembers, to set one field without
   * touching the others.
   */
  @InjectedFieldSignature("com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment.loginWallFacade")
  public static void injectLoginWallFacade(BaseAdFragment instance,
      LoginWallFacade loginWallFacade) {
    instance.loginWallFacade = loginWallFacade;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment.sellerRepository")
  public static void injectSellerRepository(BaseAdFragment instance,
      SellerRepository sellerRepository) {
    // Each setter overwrites without reading the old value, so calling it twice keeps only the
    // second value.
    instance.sellerRepository = sellerRepository;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment.conversationEntryPoint")
  public static void injectConversationEntryPoint(BaseAdFragment instance,
      ConversationEntryPoint conversationEntryPoint) {
    instance.conversationEntryPoint = conversationEntryPoint;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment.openSignInHandler")
  public static void injectOpenSignInHandler(BaseAdFragment instance,
      OpenSignInHandler openSignInHandler) {
    instance.openSignInHandler = openSignInHandler;
  }

  /**
   * Last field written by injectMembers; once this assignment returns, all fifteen dependencies of
   * the fragment are in place.
   */
  @InjectedFieldSignature("com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment.isUserLoggedUseCase")
  public static void injectIsUserLoggedUseCase(BaseAdFragment instance,
      IsUserLoggedUseCase isUserLoggedUseCase) {
    instance.isUserLoggedUseCase = isUserLoggedUseCase;
  }
}
