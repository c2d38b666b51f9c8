/*
 * Copies dependencies from thirty Providers into the fields of a SearchResultsListingFragment. The
 * Android framework creates fragments through a no-argument constructor, so they cannot receive
 * these dependencies through the constructor. The constructor and create only store the Providers,
 * and nothing is fetched until injectMembers runs. That method calls get on every Provider once
 * and hands each value to a setter. Ten of those values go through the PagingFragment and
 * AdsListingFragment injectors, and the other twenty go through the public static setters declared
 * here, which can also be called on their own.
 */
package com.prirotro;

import androidx.lifecycle.ViewModelProvider;

import com.dorvabex.AdsController;
import com.auth.handler.OpenSignInHandler;
import com.auth.usecase.IsUserDealerUseCase;
import com.auth.usecase.IsUserLoggedUseCase;
import com.common.featureflag.providers.LaquesisProvider;
import com.belvibex.domain.search.lastsearch.usecase.GetLastSearchFiltersUseCase;
import com.belvibex.savedsearch.tracking.SavedSearchTracking;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.helpers.LegacyFilterToAppliedFilterMapper;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.favourites.usecase.GetFavouriteAdsCounterUseCase;
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase;
import com.belvibex.verticals.cars.listing.ads.common.view.fragments.AdsListingFragment_MembersInjector;
import com.belvibex.verticals.cars.listing.ads.featureddealer.FeaturedDealerRepository;
import com.belvibex.verticals.cars.listing.paging.PagingFragment_MembersInjector;
import com.belvibex.verticals.cars.listing.paging.util.SearchResultsDataSourceAdvertisementService;
import com.belvibex.verticals.cars.parameters.ParameterProvider;
import com.belvibex.verticals.cars.startup.experiment.ReengageUserExperiment;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.daltatix.lastsearch.flag.LastSearchExperiment;
import com.login.wall.LoginWallFacade;
import com.prirotro.mappers.SearchSubscriptionMapper;
import com.prirotro.tracking.SearchResultsTrackingInfoBuilder;
import com.prirotro.vm.SearchResultsSavedSearchViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import data.session.SearchSession;

import domain.RecreateSearchSessionUseCase;

import javax.inject.Provider;

/**
 * An empty QualifierMetadata lists no qualifier annotations, so each field is matched to a binding
 * by its type alone. That is why the two CategoriesController providers carry the same type with
 * nothing to tell them apart.
 */
@QualifierMetadata
@DaggerGenerated
public final class SearchResultsListingFragment_MembersInjector implements MembersInjector<SearchResultsListingFragment> {
  /**
   * Every Provider field is final and set once in the constructor. Holding Providers rather than
   * values defers object creation until injectMembers, so building the injector cannot fail on a
   * dependency.
   */
  private final Provider<ParamFieldsController> paramFieldsControllerProvider;

  /**
   * AppConfig is fetched once per injection, so the fragment keeps the object current at that
   * moment even if the Provider later returns another.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<CarsTracker> carsTrackerProvider;

  private final Provider<LaquesisProvider> laquesisProvider;

  /**
   * Supplies the ViewModelProvider.Factory that goes to the PagingFragment injector. The saved
   * search view model further down does not come through this factory but from its own Provider.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AdsController> adsControllerProvider;

  /**
   * Feeds the categoriesController field through the AdsListingFragment injector. It is a separate
   * Provider from mCategoriesControllerProvider even though both yield CategoriesController.
   */
  private final Provider<CategoriesController> categoriesControllerProvider;

  private final Provider<IsFavouriteAdUseCase> isFavouriteAdUseCaseProvider;

  private final Provider<GetFavouriteAdsCounterUseCase> getFavouriteAdsCounterUseCaseProvider;

  private final Provider<CarsRx2Services> servicesProvider;

  /**
   * Feeds this fragment's own mCategoriesController field. Because the two CategoriesController
   * Providers share a type, swapping them in the constructor or create still compiles, so argument
   * position alone keeps each field wired to its intended Provider.
   */
  private final Provider<CategoriesController> mCategoriesControllerProvider;

  private final Provider<ParameterProvider> parameterProvider;

  private final Provider<ParametersController> parametersControllerProvider;

  private final Provider<FeaturedDealerRepository> featuredDealerRepositoryProvider;

  private final Provider<SearchResultsTrackingInfoBuilder> searchResultsTrackingInfoBuilderProvider;

  private final Provider<LoginWallFacade> loginWallFacadeProvider;

  private final Provider<SearchResultsDataSourceAdvertisementService> advertisementServiceProvider;

  /**
   * LastSearchExperiment and ReengageUserExperiment are injected like any other dependency, and
   * this class evaluates neither experiment.
   */
  private final Provider<LastSearchExperiment> lastSearchExperimentProvider;

  /**
   * This Provider is asked once per injectMembers call. Whether the fragment shares its
   * SearchSession with other objects therefore depends on the Provider's scope, not on this class.
   */
  private final Provider<SearchSession> searchSessionProvider;

  private final Provider<RecreateSearchSessionUseCase> recreateSearchSessionUseCaseProvider;

  private final Provider<LegacyFilterToAppliedFilterMapper> legacyFilterToAppliedFilterMapperProvider;

  /**
   * The view model comes straight from a Provider rather than through the factory, so nothing in
   * this class ties it to a ViewModelStore.
   */
  private final Provider<SearchResultsSavedSearchViewModel> searchResultsSavedSearchViewModelProvider;

  private final Provider<SearchSubscriptionMapper> searchSubscriptionMapperProvider;

  /**
   * SavedSearchTracking lands in the field named tracking, which is distinct from the CarsTracker
   * set through the PagingFragment injector.
   */
  private final Provider<SavedSearchTracking> trackingProvider;

  private final Provider<OpenSignInHandler> openSignInHandlerProvider;

  private final Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider;

  private final Provider<IsUserDealerUseCase> isUserDealerUseCaseProvider;

  private final Provider<GetLastSearchFiltersUseCase> getLastSearchFiltersUseCaseProvider;

  private final Provider<ReengageUserExperiment> reengageUserExperimentProvider;

  /**
   * Parameters are positional and several share a type, so callers must pass them in exactly this
   * order. No argument is checked here, so a null Provider only fails, with NullPointerException,
   * when injectMembers calls get on it.
   */
  public SearchResultsListingFragment_MembersInjector(
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<AppConfig> appConfigProvider, Provider<CarsTracker> carsTrackerProvider,
      Provider<LaquesisProvider> laquesisProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<UserManager> userManagerProvider, Provider<AdsController> adsControllerProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<IsFavouriteAdUseCase> isFavouriteAdUseCaseProvider,
      Provider<GetFavouriteAdsCounterUseCase> getFavouriteAdsCounterUseCaseProvider,
      Provider<CarsRx2Services> servicesProvider,
      Provider<CategoriesController> mCategoriesControllerProvider,
      Provider<ParameterProvider> parameterProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<FeaturedDealerRepository> featuredDealerRepositoryProvider,
      Provider<SearchResultsTrackingInfoBuilder> searchResultsTrackingInfoBuilderProvider,
      Provider<LoginWallFacade> loginWallFacadeProvider,
      Provider<SearchResultsDataSourceAdvertisementService> advertisementServiceProvider,
      Provider<LastSearchExperiment> lastSearchExperimentProvider,
      Provider<SearchSession> searchSessionProvider,
      Provider<RecreateSearchSessionUseCase> recreateSearchSessionUseCaseProvider,
      Provider<LegacyFilterToAppliedFilterMapper> legacyFilterToAppliedFilterMapperProvider,
      Provider<SearchResultsSavedSearchViewModel> searchResultsSavedSearchViewModelProvider,
      Provider<SearchSubscriptionMapper> searchSubscriptionMapperProvider,
      Provider<SavedSearchTracking> trackingProvider,
      Provider<OpenSignInHandler> openSignInHandlerProvider,
      Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider,
      Provider<IsUserDealerUseCase> isUserDealerUseCaseProvider,
      Provider<GetLastSearchFiltersUseCase> getLastSearchFiltersUseCaseProvider,
      Provider<ReengageUserExperiment> reengageUserExperimentProvider) {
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
    this.mCategoriesControllerProvider = mCategoriesControllerProvider;
    this.parameterProvider = parameterProvider;
    this.parametersControllerProvider = parametersControllerProvider;
    this.featuredDealerRepositoryProvider = featuredDealerRepositoryProvider;
    this.searchResultsTrackingInfoBuilderProvider = searchResultsTrackingInfoBuilderProvider;
    this.loginWallFacadeProvider = loginWallFacadeProvider;
    this.advertisementServiceProvider = advertisementServiceProvider;
    this.lastSearchExperimentProvider = lastSearchExperimentProvider;
    this.searchSessionProvider = searchSessionProvider;
    this.recreateSearchSessionUseCaseProvider = recreateSearchSessionUseCaseProvider;
    this.legacyFilterToAppliedFilterMapperProvider = legacyFilterToAppliedFilterMapperProvider;
    this.searchResultsSavedSearchViewModelProvider = searchResultsSavedSearchViewModelProvider;
    this.searchSubscriptionMapperProvider = searchSubscriptionMapperProvider;
    this.trackingProvider = trackingProvider;
    this.openSignInHandlerProvider = openSignInHandlerProvider;
    this.isUserLoggedUseCaseProvider = isUserLoggedUseCaseProvider;
    this.isUserDealerUseCaseProvider = isUserDealerUseCaseProvider;
    this.getLastSearchFiltersUseCaseProvider = getLastSearchFiltersUseCaseProvider;
    this.reengageUserExperimentProvider = reengageUserExperimentProvider;
  }

  /**
   * Static factory that takes the same thirty Providers in the same order and wraps them in a new
   * injector typed as MembersInjector. It does no caching, so each call builds a separate injector
   * over the same Providers.
   */
  public static MembersInjector<SearchResultsListingFragment> create(
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<AppConfig> appConfigProvider, Provider<CarsTracker> carsTrackerProvider,
      Provider<LaquesisProvider> laquesisProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<UserManager> userManagerProvider, Provider<AdsController> adsControllerProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<IsFavouriteAdUseCase> isFavouriteAdUseCaseProvider,
      Provider<GetFavouriteAdsCounterUseCase> getFavouriteAdsCounterUseCaseProvider,
      Provider<CarsRx2Services> servicesProvider,
      Provider<CategoriesController> mCategoriesControllerProvider,
      Provider<ParameterProvider> parameterProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<FeaturedDealerRepository> featuredDealerRepositoryProvider,
      Provider<SearchResultsTrackingInfoBuilder> searchResultsTrackingInfoBuilderProvider,
      Provider<LoginWallFacade> loginWallFacadeProvider,
      Provider<SearchResultsDataSourceAdvertisementService> advertisementServiceProvider,
      Provider<LastSearchExperiment> lastSearchExperimentProvider,
      Provider<SearchSession> searchSessionProvider,
      Provider<RecreateSearchSessionUseCase> recreateSearchSessionUseCaseProvider,
      Provider<LegacyFilterToAppliedFilterMapper> legacyFilterToAppliedFilterMapperProvider,
      Provider<SearchResultsSavedSearchViewModel> searchResultsSavedSearchViewModelProvider,
      Provider<SearchSubscriptionMapper> searchSubscriptionMapperProvider,
      Provider<SavedSearchTracking> trackingProvider,
      Provider<OpenSignInHandler> openSignInHandlerProvider,
      Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider,
      Provider<IsUserDealerUseCase> isUserDealerUseCaseProvider,
      Provider<GetLastSearchFiltersUseCase> getLastSearchFiltersUseCaseProvider,
      Provider<ReengageUserExperiment> reengageUserExperimentProvider) {
    // Arguments are forwarded in the constructor's order. Adding a dependency means extending the
    // constructor, create and this call together, with the positions kept aligned.
    return new SearchResultsListingFragment_MembersInjector(paramFieldsControllerProvider, appConfigProvider, carsTrackerProvider, laquesisProvider, factoryProvider, userManagerProvider, adsControllerProvider, categoriesControllerProvider, isFavouriteAdUseCaseProvider, getFavouriteAdsCounterUseCaseProvider, servicesProvider, mCategoriesControllerProvider, parameterProvider, parametersControllerProvider, featuredDealerRepositoryProvider, searchResultsTrackingInfoBuilderProvider, loginWallFacadeProvider, advertisementServiceProvider, lastSearchExperimentProvider, searchSessionProvider, recreateSearchSessionUseCaseProvider, legacyFilterToAppliedFilterMapperProvider, searchResultsSavedSearchViewModelProvider, searchSubscriptionMapperProvider, trackingProvider, openSignInHandlerProvider, isUserLoggedUseCaseProvider, isUserDealerUseCaseProvider, getLastSearchFiltersUseCaseProvider, reengageUserExperimentProvider);
  }

  /**
   * Each static setter assigns the field directly, so the target field must stay non-private and
   * reachable from com.prirotro. The annotation names the exact field written. Whatever value
   * is passed, null included, is stored without a check.
   */
  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.advertisementService")
  public static void injectAdvertisementService(SearchResultsListingFragment instance,
      SearchResultsDataSourceAdvertisementService advertisementService) {
    // This is a plain reference assignment, so any value the fragment held in this field before is
    // replaced.
    instance.advertisementService = advertisementService;
  }

  /**
   * The setters appear in alphabetical order of field name, which differs from the order in which
   * injectMembers calls them; only the call order affects behaviour.
   */
  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.featuredDealerRepository")
  public static void injectFeaturedDealerRepository(SearchResultsListingFragment instance,
      FeaturedDealerRepository featuredDealerRepository) {
    instance.featuredDealerRepository = featuredDealerRepository;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.getLastSearchFiltersUseCase")
  public static void injectGetLastSearchFiltersUseCase(SearchResultsListingFragment instance,
      GetLastSearchFiltersUseCase getLastSearchFiltersUseCase) {
    instance.getLastSearchFiltersUseCase = getLastSearchFiltersUseCase;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.isUserDealerUseCase")
  public static void injectIsUserDealerUseCase(SearchResultsListingFragment instance,
      IsUserDealerUseCase isUserDealerUseCase) {
    instance.isUserDealerUseCase = isUserDealerUseCase;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.isUserLoggedUseCase")
  public static void injectIsUserLoggedUseCase(SearchResultsListingFragment instance,
      IsUserLoggedUseCase isUserLoggedUseCase) {
    instance.isUserLoggedUseCase = isUserLoggedUseCase;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.lastSearchExperiment")
  public static void injectLastSearchExperiment(SearchResultsListingFragment instance,
      LastSearchExperiment lastSearchExperiment) {
    instance.lastSearchExperiment = lastSearchExperiment;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.legacyFilterToAppliedFilterMapper")
  public static void injectLegacyFilterToAppliedFilterMapper(SearchResultsListingFragment instance,
      LegacyFilterToAppliedFilterMapper legacyFilterToAppliedFilterMapper) {
    instance.legacyFilterToAppliedFilterMapper = legacyFilterToAppliedFilterMapper;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.loginWallFacade")
  public static void injectLoginWallFacade(SearchResultsListingFragment instance,
      LoginWallFacade loginWallFacade) {
    instance.loginWallFacade = loginWallFacade;
  }

  /**
   * Writes mCategoriesController, which is a different field from the categoriesController set by
   * the AdsListingFragment injector. Both setters may receive the same object.
   */
  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.mCategoriesController")
  public static void injectMCategoriesController(SearchResultsListingFragment instance,
      CategoriesController mCategoriesController) {
    instance.mCategoriesController = mCategoriesController;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.openSignInHandler")
  public static void injectOpenSignInHandler(SearchResultsListingFragment instance,
      OpenSignInHandler openSignInHandler) {
    instance.openSignInHandler = openSignInHandler;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.parameterProvider")
  public static void injectParameterProvider(SearchResultsListingFragment instance,
      ParameterProvider parameterProvider) {
    instance.parameterProvider = parameterProvider;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.parametersController")
  public static void injectParametersController(SearchResultsListingFragment instance,
      ParametersController parametersController) {
    instance.parametersController = parametersController;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.recreateSearchSessionUseCase")
  public static void injectRecreateSearchSessionUseCase(SearchResultsListingFragment instance,
      RecreateSearchSessionUseCase recreateSearchSessionUseCase) {
    instance.recreateSearchSessionUseCase = recreateSearchSessionUseCase;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.reengageUserExperiment")
  public static void injectReengageUserExperiment(SearchResultsListingFragment instance,
      ReengageUserExperiment reengageUserExperiment) {
    instance.reengageUserExperiment = reengageUserExperiment;
  }

  /**
   * Calling this again, or running injectMembers a second time, replaces the view model the
   * fragment holds, and nothing is done with the previous one.
   */
  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.searchResultsSavedSearchViewModel")
  public static void injectSearchResultsSavedSearchViewModel(SearchResultsListingFragment instance,
      SearchResultsSavedSearchViewModel searchResultsSavedSearchViewModel) {
    instance.searchResultsSavedSearchViewModel = searchResultsSavedSearchViewModel;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.searchResultsTrackingInfoBuilder")
  public static void injectSearchResultsTrackingInfoBuilder(SearchResultsListingFragment instance,
      SearchResultsTrackingInfoBuilder searchResultsTrackingInfoBuilder) {
    instance.searchResultsTrackingInfoBuilder = searchResultsTrackingInfoBuilder;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.searchSession")
  public static void injectSearchSession(SearchResultsListingFragment instance,
      SearchSession searchSession) {
    instance.searchSession = searchSession;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.searchSubscriptionMapper")
  public static void injectSearchSubscriptionMapper(SearchResultsListingFragment instance,
      SearchSubscriptionMapper searchSubscriptionMapper) {
    instance.searchSubscriptionMapper = searchSubscriptionMapper;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.services")
  public static void injectServices(SearchResultsListingFragment instance,
      CarsRx2Services services) {
    instance.services = services;
  }

  @InjectedFieldSignature("com.prirotro.SearchResultsListingFragment.tracking")
  public static void injectTracking(SearchResultsListingFragment instance,
      SavedSearchTracking tracking) {
    instance.tracking = tracking;
  }

  /**
   * Fetches every dependency and writes it into the given fragment in a fixed order: the five
   * PagingFragment fields, then the five AdsListingFragment fields, then the twenty declared in
   * this class. If a Provider throws, the method stops there, leaving earlier fields set and later
   * ones untouched. Calling it again on the same fragment fetches new values from every Provider
   * and overwrites all thirty fields.
   */
  @Override
  public void injectMembers(SearchResultsListingFragment instance) {
    // Each value is fetched just before it is written, so dependencies are created one at a time
    // in this order rather than all up front.
    PagingFragment_MembersInjector.injectParamFieldsController(instance, paramFieldsControllerProvider.get());
    PagingFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    PagingFragment_MembersInjector.injectCarsTracker(instance, carsTrackerProvider.get());
    PagingFragment_MembersInjector.injectLaquesisProvider(instance, laquesisProvider.get());
    PagingFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    // These five setters belong to the AdsListingFragment injector, so the fragment passed in must
    // be assignable to the type that injector accepts.
    AdsListingFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    AdsListingFragment_MembersInjector.injectAdsController(instance, adsControllerProvider.get());
    // categoriesControllerProvider serves this call, while mCategoriesControllerProvider serves
    // the fragment's own field a few lines below. Each Provider is asked separately, so the
    // fragment can end up with one object in both fields or with two different ones.
    AdsListingFragment_MembersInjector.injectCategoriesController(instance, categoriesControllerProvider.get());
    AdsListingFragment_MembersInjector.injectIsFavouriteAdUseCase(instance, isFavouriteAdUseCaseProvider.get());
    AdsListingFragment_MembersInjector.injectGetFavouriteAdsCounterUseCase(instance, getFavouriteAdsCounterUseCaseProvider.get());
    // From here on the fragment's own static setters run. They dereference the instance, so a null
    // fragment throws NullPointerException no later than this line.
    injectServices(instance, servicesProvider.get());
    injectMCategoriesController(instance, mCategoriesControllerProvider.get());
    injectParameterProvider(instance, parameterProvider.get());
    injectParametersController(instance, parametersControllerProvider.get());
    injectFeaturedDealerRepository(instance, featuredDealerRepositoryProvider.get());
    injectSearchResultsTrackingInfoBuilder(instance, searchResultsTrackingInfoBuilderProvider.get());
    injectLoginWallFacade(instance, loginWallFacadeProvider.get());
    injectAdvertisementService(instance, advertisementServiceProvider.get());
    injectLastSearchExperiment(instance, lastSearchExperimentProvider.get());
    // The session, the session-recreating use case and the legacy filter mapper are each written
    // independently, and this class reads none of them during injection.
    injectSearchSession(instance, searchSessionProvider.get());
    injectRecreateSearchSessionUseCase(instance, recreateSearchSessionUseCaseProvider.get());
    injectLegacyFilterToAppliedFilterMapper(instance, legacyFilterToAppliedFilterMapperProvider.get());
    injectSearchResultsSavedSearchViewModel(instance, searchResultsSavedSearchViewModelProvider.get());
    injectSearchSubscriptionMapper(instance, searchSubscriptionMapperProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectOpenSignInHandler(instance, openSignInHandlerProvider.get());
    // The two user checks are injected as use cases, not as results, so whether the user is logged
    // in or is a dealer is not decided at injection time.
    injectIsUserLoggedUseCase(instance, isUserLoggedUseCaseProvider.get());
    injectIsUserDealerUseCase(instance, isUserDealerUseCaseProvider.get());
    injectGetLastSearchFiltersUseCase(instance, getLastSearchFiltersUseCaseProvider.get());
    // After this last setter returns, all thirty fields are set, so fragment code that depends on
    // any injected field must run only after injectMembers completes.
    injectReengageUserExperiment(instance, reengageUserExperimentProvider.get());
  }
}
