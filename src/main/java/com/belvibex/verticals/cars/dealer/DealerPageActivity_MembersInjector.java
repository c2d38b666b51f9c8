/*
 * Dagger members injector that fills the injectable fields of an already constructed
 * DealerPageActivity. It is built through create or the constructor with fourteen providers, which
 * it only stores. Each injectMembers call then asks every provider once. The android injector goes
 * to the superclass injector, and the other thirteen values are assigned through the static inject
 * helpers, which write straight into the activity's fields. The providers decide whether a call
 * yields a shared object or a new one.
 */
package com.belvibex.verticals.cars.dealer;

import androidx.lifecycle.ViewModelProvider;

import com.auth.handler.OpenSignInHandler;
import com.auth.usecase.IsUserLoggedUseCase;
import com.belvibex.domain.seller.ratings.SellerRatingsRepository;
import com.belvibex.savedsearch.tracking.SavedSearchTracking;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.dealer.viewmodel.DealerSavedSearchViewModel;
import com.belvibex.verticals.cars.dealer.viewmodel.DealerViewModel;
import com.login.wall.LoginWallFacade;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds providers rather than objects, so nothing is resolved until injectMembers runs on a given
 * activity instance.
 */
@DaggerGenerated
@QualifierMetadata
public final class DealerPageActivity_MembersInjector implements MembersInjector<DealerPageActivity> {
  /**
   * Provider for the superclass's android injector. It has no helper in this class because
   * DaggerAppCompatActivity_MembersInjector writes that field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CategoriesController> categoriesControllerProvider;

  private final Provider<CarsTracker> carsTrackerProvider;

  private final Provider<CarsRx2Services> carsRx2ServicesProvider;

  private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider;

  /**
   * The view model arrives straight from this provider and is assigned as is. The Factory from
   * factoryProvider is injected separately and is not used here to obtain this instance.
   */
  private final Provider<DealerViewModel> vmProvider;

  private final Provider<DealerSavedSearchViewModel> dealerSavedSearchViewModelProvider;

  private final Provider<SellerRatingsRepository> sellerRatingsRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<LoginWallFacade> loginWallFacadeProvider;

  private final Provider<SavedSearchTracking> savedSearchTrackingProvider;

  private final Provider<OpenSignInHandler> openSignInHandlerProvider;

  /**
   * Only stores the providers and never calls get(), so building this injector creates none of the
   * activity's dependencies.
   */
  public DealerPageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<CarsTracker> carsTrackerProvider,
      Provider<CarsRx2Services> carsRx2ServicesProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
      Provider<UserManager> userManagerProvider,
      Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider,
      Provider<DealerViewModel> vmProvider,
      Provider<DealerSavedSearchViewModel> dealerSavedSearchViewModelProvider,
      Provider<SellerRatingsRepository> sellerRatingsRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<LoginWallFacade> loginWallFacadeProvider,
      Provider<SavedSearchTracking> savedSearchTrackingProvider,
      Provider<OpenSignInHandler> openSignInHandlerProvider) {
    // The fields are final and set once, so the same providers serve every later injectMembers
    // call.
    this.androidInjectorProvider = androidInjectorProvider;
    this.categoriesControllerProvider = categoriesControllerProvider;
    this.carsTrackerProvider = carsTrackerProvider;
    this.carsRx2ServicesProvider = carsRx2ServicesProvider;
    this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
    this.userManagerProvider = userManagerProvider;
    this.isUserLoggedUseCaseProvider = isUserLoggedUseCaseProvider;
    this.vmProvider = vmProvider;
    this.dealerSavedSearchViewModelProvider = dealerSavedSearchViewModelProvider;
    this.sellerRatingsRepositoryProvider = sellerRatingsRepositoryProvider;
    this.factoryProvider = factoryProvider;
    this.loginWallFacadeProvider = loginWallFacadeProvider;
    this.savedSearchTrackingProvider = savedSearchTrackingProvider;
    this.openSignInHandlerProvider = openSignInHandlerProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor. Each parameter has a
   * distinct type, so swapping two arguments fails to compile instead of wiring the wrong object
   * into a field.
   */
  public static MembersInjector<DealerPageActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<CarsTracker> carsTrackerProvider,
      Provider<CarsRx2Services> carsRx2ServicesProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
      Provider<UserManager> userManagerProvider,
      Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider,
      Provider<DealerViewModel> vmProvider,
      Provider<DealerSavedSearchViewModel> dealerSavedSearchViewModelProvider,
      Provider<SellerRatingsRepository> sellerRatingsRepositoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<LoginWallFacade> loginWallFacadeProvider,
      Provider<SavedSearchTracking> savedSearchTrackingProvider,
      Provider<OpenSignInHandler> openSignInHandlerProvider) {
    return new DealerPageActivity_MembersInjector(androidInjectorProvider, categoriesControllerProvider, carsTrackerProvider, carsRx2ServicesProvider, carsNetworkFacadeProvider, userManagerProvider, isUserLoggedUseCaseProvider, vmProvider, dealerSavedSearchViewModelProvider, sellerRatingsRepositoryProvider, factoryProvider, loginWallFacadeProvider, savedSearchTrackingProvider, openSignInHandlerProvider);
  }

  /**
   * Must run on an instance that already exists and before the activity reads any injected field.
   * Calling it again replaces every field with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(DealerPageActivity instance) {
    // The superclass field is filled first, then the rest in constructor order. If a provider's
    // get() throws, every field after it keeps the value it had before this call.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectCategoriesController(instance, categoriesControllerProvider.get());
    injectCarsTracker(instance, carsTrackerProvider.get());
    injectCarsRx2Services(instance, carsRx2ServicesProvider.get());
    injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectIsUserLoggedUseCase(instance, isUserLoggedUseCaseProvider.get());
    injectVm(instance, vmProvider.get());
    injectDealerSavedSearchViewModel(instance, dealerSavedSearchViewModelProvider.get());
    injectSellerRatingsRepository(instance, sellerRatingsRepositoryProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectLoginWallFacade(instance, loginWallFacadeProvider.get());
    injectSavedSearchTracking(instance, savedSearchTrackingProvider.get());
    injectOpenSignInHandler(instance, openSignInHandlerProvider.get());
  }

  /**
   * Each static helper assigns one field directly, so the target field must be non-private and
   * reachable from this package. The annotation string records the field's fully qualified name,
   * and it has to follow any rename of that field.
   */
  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.DealerPageActivity.categoriesController")
  public static void injectCategoriesController(DealerPageActivity instance,
      CategoriesController categoriesController) {
    instance.categoriesController = categoriesController;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.DealerPageActivity.carsTracker")
  public static void injectCarsTracker(DealerPageActivity instance, CarsTracker carsTracker) {
    instance.carsTracker = carsTracker;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.DealerPageActivity.carsRx2Services")
  public static void injectCarsRx2Services(DealerPageActivity instance,
      CarsRx2Services carsRx2Services) {
    instance.carsRx2Services = carsRx2Services;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.DealerPageActivity.carsNetworkFacade")
  public static void injectCarsNetworkFacade(DealerPageActivity instance,
      CarsNetworkFacade carsNetworkFacade) {
    instance.carsNetworkFacade = carsNetworkFacade;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.DealerPageActivity.userManager")
  public static void injectUserManager(DealerPageActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.DealerPageActivity.isUserLoggedUseCase")
  public static void injectIsUserLoggedUseCase(DealerPageActivity instance,
      IsUserLoggedUseCase isUserLoggedUseCase) {
    instance.isUserLoggedUseCase = isUserLoggedUseCase;
  }

  /**
   * Plain assignment with no null check, so whatever the provider returns becomes the activity's
   * vm.
   */
  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.DealerPageActivity.vm")
  public static void injectVm(DealerPageActivity instance, DealerViewModel vm) {
    instance.vm = vm;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.DealerPageActivity.dealerSavedSearchViewModel")
  public static void injectDealerSavedSearchViewModel(DealerPageActivity instance,
      DealerSavedSearchViewModel dealerSavedSearchViewModel) {
    instance.dealerSavedSearchViewModel = dealerSavedSearchViewModel;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.DealerPageActivity.sellerRatingsRepository")
  public static void injectSellerRatingsRepository(DealerPageActivity instance,
      SellerRatingsRepository sellerRatingsRepository) {
    instance.sellerRatingsRepository = sellerRatingsRepository;
  }

  /**
   * The Factory is stored for the activity's own use, and this class never calls it.
   */
  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.DealerPageActivity.factory")
  public static void injectFactory(DealerPageActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.DealerPageActivity.loginWallFacade")
  public static void injectLoginWallFacade(DealerPageActivity instance,
      LoginWallFacade loginWallFacade) {
    instance.loginWallFacade = loginWallFacade;
  }

  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.DealerPageActivity.savedSearchTracking")
  public static void injectSavedSearchTracking(DealerPageActivity instance,
      SavedSearchTracking savedSearchTracking) {
    instance.savedSearchTracking = savedSearchTracking;
  }

  /**
   * Last helper in the injection order. Because injectMembers reaches it at the end, a failure in
   * any earlier provider leaves this field unchanged.
   */
  @InjectedFieldSignature("com.belvibex.verticals.cars.dealer.DealerPageActivity.openSignInHandler")
  public static void injectOpenSignInHandler(DealerPageActivity instance,
      OpenSignInHandler openSignInHandler) {
    instance.openSignInHandler = openSignInHandler;
  }
}
