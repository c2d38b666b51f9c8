/*
 * Fills every injectable field of a NavigationViewActivity from a set of javax.inject providers.
 * The providers come in once, through create or the constructor, and are kept in final fields.
 * Each injectMembers call asks every provider for a value with get() and writes it into the
 * activity through one static setter per field. The Android injector field belongs to the
 * DaggerAppCompatActivity base class and is set through that class's own injector; the rest go
 * through setters in this class. Nothing but the providers is held between calls, so whether two
 * activities get the same objects depends on each provider.
 */
package com.belvibex.verticals.base.activities;

import androidx.lifecycle.ViewModelProvider;

import com.auth.AuthenticationManager;
import com.auth.handler.OpenSignInHandler;
import com.auth.handler.OpenSignOutHandler;
import com.auth.usecase.IsUserDealerUseCase;
import com.auth.usecase.IsUserLoggedUseCase;
import com.common.featureflag.FeatureFlag;
import com.norteza.tracking.TrackingCollector;
import com.belvibex.ConsentService;
import com.belvibex.auth.AuthManager;
import com.belvibex.domain.account.Session;
import com.belvibex.messaging.ui.inbox.entrypoint.InboxEntryPoint;
import com.belvibex.verticals.base.activities.tracking.NavigationViewActivityTracking;
import com.belvibex.verticals.base.activities.vm.NavigationActivityViewModel;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.rx.RxBus;
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.belvibex.verticals.cars.startup.viewmodel.handler.HomepageEntryPoint;
import com.daltatix.experimentation.NavigationExperiment;
import com.norravia.authentication.OlxAuth;
import com.belviria.domain.experiment.PostingWebViewExperimentURLBuilder;
import com.belviria.domain.usecase.ShouldDisplayPostingWebViewUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The class holds no state besides its providers, and each injectMembers call works only on the
 * activity passed in, so one instance can inject any number of activities.
 */
@QualifierMetadata
@DaggerGenerated
public final class NavigationViewActivity_MembersInjector implements MembersInjector<NavigationViewActivity> {
  /**
   * Supplies the base-class Android injector, the only value written by a setter outside this
   * class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Each provider field below feeds exactly one activity field of the same name minus the Provider
   * suffix, through the matching static inject method.
   */
  private final Provider<HttpConfig> httpConfigProvider;

  private final Provider<ParamFieldsController> paramFieldsControllerProvider;

  private final Provider<ParametersController> parametersControllerProvider;

  private final Provider<CategoriesController> categoriesControllerProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<NavigationViewActivityTracking> trackingProvider;

  private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

  /**
   * Not the same dependency as authManagerProvider further down: AuthenticationManager and
   * AuthManager are different types, stored in different activity fields by different setters.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * The factory and the ready-made view model below come from separate providers and are stored
   * independently; nothing here ties one to the other.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TrackingCollector> trackingCollectorProvider;

  private final Provider<NavigationActivityViewModel> navigationActivityViewModelProvider;

  private final Provider<InboxEntryPoint> inboxEntryPointProvider;

  private final Provider<PostingWebViewExperimentURLBuilder> postingWebViewExperimentURLBuilderProvider;

  private final Provider<ShouldDisplayPostingWebViewUseCase> shouldDisplayPostingWebViewUseCaseProvider;

  private final Provider<OpenSignInHandler> openSignInHandlerProvider;

  private final Provider<OpenSignOutHandler> openSignOutHandlerProvider;

  private final Provider<FeatureFlag> featureFlagProvider;

  private final Provider<OlxAuth> olxAuthProvider;

  private final Provider<ConsentService> consentServiceProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider;

  /**
   * Its name drops the UseCase suffix, like the activity field it feeds (isUserDealer), so match
   * it to injectIsUserDealer rather than by type name.
   */
  private final Provider<IsUserDealerUseCase> isUserDealerProvider;

  private final Provider<NavigationExperiment> navigationExperimentProvider;

  /**
   * Fields, constructor parameters and injectMembers calls all follow one order; keeping the three
   * in step makes a newly added dependency easy to check in each place.
   */
  private final Provider<HomepageEntryPoint> homepageEntryPointProvider;

  /**
   * Stores each provider without calling it or checking it for null. A null provider only shows up
   * later, when injectMembers calls get() on it and throws NullPointerException.
   */
  public NavigationViewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HttpConfig> httpConfigProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<Session> sessionProvider, Provider<RxBus> rxBusProvider,
      Provider<AppConfig> appConfigProvider, Provider<UserManager> userManagerProvider,
      Provider<NavigationViewActivityTracking> trackingProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingCollector> trackingCollectorProvider,
      Provider<NavigationActivityViewModel> navigationActivityViewModelProvider,
      Provider<InboxEntryPoint> inboxEntryPointProvider,
      Provider<PostingWebViewExperimentURLBuilder> postingWebViewExperimentURLBuilderProvider,
      Provider<ShouldDisplayPostingWebViewUseCase> shouldDisplayPostingWebViewUseCaseProvider,
      Provider<OpenSignInHandler> openSignInHandlerProvider,
      Provider<OpenSignOutHandler> openSignOutHandlerProvider,
      Provider<FeatureFlag> featureFlagProvider, Provider<OlxAuth> olxAuthProvider,
      Provider<ConsentService> consentServiceProvider, Provider<AuthManager> authManagerProvider,
      Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider,
      Provider<IsUserDealerUseCase> isUserDealerProvider,
      Provider<NavigationExperiment> navigationExperimentProvider,
      Provider<HomepageEntryPoint> homepageEntryPointProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.httpConfigProvider = httpConfigProvider;
    this.paramFieldsControllerProvider = paramFieldsControllerProvider;
    this.parametersControllerProvider = parametersControllerProvider;
    this.categoriesControllerProvider = categoriesControllerProvider;
    this.sessionProvider = sessionProvider;
    this.rxBusProvider = rxBusProvider;
    this.appConfigProvider = appConfigProvider;
    this.userManagerProvider = userManagerProvider;
    this.trackingProvider = trackingProvider;
    this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackingCollectorProvider = trackingCollectorProvider;
    this.navigationActivityViewModelProvider = navigationActivityViewModelProvider;
    this.inboxEntryPointProvider = inboxEntryPointProvider;
    this.postingWebViewExperimentURLBuilderProvider = postingWebViewExperimentURLBuilderProvider;
    this.shouldDisplayPostingWebViewUseCaseProvider = shouldDisplayPostingWebViewUseCaseProvider;
    this.openSignInHandlerProvider = openSignInHandlerProvider;
    this.openSignOutHandlerProvider = openSignOutHandlerProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.olxAuthProvider = olxAuthProvider;
    this.consentServiceProvider = consentServiceProvider;
    this.authManagerProvider = authManagerProvider;
    this.isUserLoggedUseCaseProvider = isUserLoggedUseCaseProvider;
    this.isUserDealerProvider = isUserDealerProvider;
    this.navigationExperimentProvider = navigationExperimentProvider;
    this.homepageEntryPointProvider = homepageEntryPointProvider;
  }

  /**
   * Passes its arguments straight to the constructor in the same positions. Every parameter has a
   * distinct Provider type, so swapping two arguments fails to compile instead of wiring the wrong
   * object into a field.
   */
  public static MembersInjector<NavigationViewActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HttpConfig> httpConfigProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<Session> sessionProvider, Provider<RxBus> rxBusProvider,
      Provider<AppConfig> appConfigProvider, Provider<UserManager> userManagerProvider,
      Provider<NavigationViewActivityTracking> trackingProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TrackingCollector> trackingCollectorProvider,
      Provider<NavigationActivityViewModel> navigationActivityViewModelProvider,
      Provider<InboxEntryPoint> inboxEntryPointProvider,
      Provider<PostingWebViewExperimentURLBuilder> postingWebViewExperimentURLBuilderProvider,
      Provider<ShouldDisplayPostingWebViewUseCase> shouldDisplayPostingWebViewUseCaseProvider,
      Provider<OpenSignInHandler> openSignInHandlerProvider,
      Provider<OpenSignOutHandler> openSignOutHandlerProvider,
      Provider<FeatureFlag> featureFlagProvider, Provider<OlxAuth> olxAuthProvider,
      Provider<ConsentService> consentServiceProvider, Provider<AuthManager> authManagerProvider,
      Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider,
      Provider<IsUserDealerUseCase> isUserDealerProvider,
      Provider<NavigationExperiment> navigationExperimentProvider,
      Provider<HomepageEntryPoint> homepageEntryPointProvider) {
    return new NavigationViewActivity_MembersInjector(androidInjectorProvider, httpConfigProvider, paramFieldsControllerProvider, parametersControllerProvider, categoriesControllerProvider, sessionProvider, rxBusProvider, appConfigProvider, userManagerProvider, trackingProvider, carsNetworkFacadeProvider, authenticationManagerProvider, viewModelFactoryProvider, trackingCollectorProvider, navigationActivityViewModelProvider, inboxEntryPointProvider, postingWebViewExperimentURLBuilderProvider, shouldDisplayPostingWebViewUseCaseProvider, openSignInHandlerProvider, openSignOutHandlerProvider, featureFlagProvider, olxAuthProvider, consentServiceProvider, authManagerProvider, isUserLoggedUseCaseProvider, isUserDealerProvider, navigationExperimentProvider, homepageEntryPointProvider);
  }

  /**
   * Each static setter writes one activity field directly, so that field must be visible from this
   * package and must not be final. The annotation records the full name of the field written.
   * Because the setters are public and static, they can also set a single field on an activity
   * without running the whole injection.
   */
  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.appConfig")
  public static void injectAppConfig(NavigationViewActivity instance, AppConfig appConfig) {
    // The instance is dereferenced with no check, so a null activity throws NullPointerException.
    // The value is stored exactly as given, null included.
    instance.appConfig = appConfig;
  }

  /**
   * Sets authManager, not authenticationManager; the two fields coexist on the activity and have
   * separate setters.
   */
  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.authManager")
  public static void injectAuthManager(NavigationViewActivity instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.authenticationManager")
  public static void injectAuthenticationManager(NavigationViewActivity instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.carsNetworkFacade")
  public static void injectCarsNetworkFacade(NavigationViewActivity instance,
      CarsNetworkFacade carsNetworkFacade) {
    instance.carsNetworkFacade = carsNetworkFacade;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.categoriesController")
  public static void injectCategoriesController(NavigationViewActivity instance,
      CategoriesController categoriesController) {
    instance.categoriesController = categoriesController;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.consentService")
  public static void injectConsentService(NavigationViewActivity instance,
      ConsentService consentService) {
    instance.consentService = consentService;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.featureFlag")
  public static void injectFeatureFlag(NavigationViewActivity instance, FeatureFlag featureFlag) {
    instance.featureFlag = featureFlag;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.homepageEntryPoint")
  public static void injectHomepageEntryPoint(NavigationViewActivity instance,
      HomepageEntryPoint homepageEntryPoint) {
    instance.homepageEntryPoint = homepageEntryPoint;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.httpConfig")
  public static void injectHttpConfig(NavigationViewActivity instance, HttpConfig httpConfig) {
    instance.httpConfig = httpConfig;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.inboxEntryPoint")
  public static void injectInboxEntryPoint(NavigationViewActivity instance,
      InboxEntryPoint inboxEntryPoint) {
    instance.inboxEntryPoint = inboxEntryPoint;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.isUserDealer")
  public static void injectIsUserDealer(NavigationViewActivity instance,
      IsUserDealerUseCase isUserDealer) {
    instance.isUserDealer = isUserDealer;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.isUserLoggedUseCase")
  public static void injectIsUserLoggedUseCase(NavigationViewActivity instance,
      IsUserLoggedUseCase isUserLoggedUseCase) {
    instance.isUserLoggedUseCase = isUserLoggedUseCase;
  }

  /**
   * Stores the view model object exactly as the provider built it; this setter does not go through
   * viewModelFactory or any ViewModelProvider.
   */
  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.navigationActivityViewModel")
  public static void injectNavigationActivityViewModel(NavigationViewActivity instance,
      NavigationActivityViewModel navigationActivityViewModel) {
    instance.navigationActivityViewModel = navigationActivityViewModel;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.navigationExperiment")
  public static void injectNavigationExperiment(NavigationViewActivity instance,
      NavigationExperiment navigationExperiment) {
    instance.navigationExperiment = navigationExperiment;
  }

  /**
   * A third authentication-related field, separate from authManager and authenticationManager,
   * with its own provider.
   */
  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.olxAuth")
  public static void injectOlxAuth(NavigationViewActivity instance, OlxAuth olxAuth) {
    instance.olxAuth = olxAuth;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.openSignInHandler")
  public static void injectOpenSignInHandler(NavigationViewActivity instance,
      OpenSignInHandler openSignInHandler) {
    instance.openSignInHandler = openSignInHandler;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.openSignOutHandler")
  public static void injectOpenSignOutHandler(NavigationViewActivity instance,
      OpenSignOutHandler openSignOutHandler) {
    instance.openSignOutHandler = openSignOutHandler;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.paramFieldsController")
  public static void injectParamFieldsController(NavigationViewActivity instance,
      ParamFieldsController paramFieldsController) {
    instance.paramFieldsController = paramFieldsController;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.parametersController")
  public static void injectParametersController(NavigationViewActivity instance,
      ParametersController parametersController) {
    instance.parametersController = parametersController;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.postingWebViewExperimentURLBuilder")
  public static void injectPostingWebViewExperimentURLBuilder(NavigationViewActivity instance,
      PostingWebViewExperimentURLBuilder postingWebViewExperimentURLBuilder) {
    instance.postingWebViewExperimentURLBuilder = postingWebViewExperimentURLBuilder;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.rxBus")
  public static void injectRxBus(NavigationViewActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.session")
  public static void injectSession(NavigationViewActivity instance, Session session) {
    instance.session = session;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.shouldDisplayPostingWebViewUseCase")
  public static void injectShouldDisplayPostingWebViewUseCase(NavigationViewActivity instance,
      ShouldDisplayPostingWebViewUseCase shouldDisplayPostingWebViewUseCase) {
    instance.shouldDisplayPostingWebViewUseCase = shouldDisplayPostingWebViewUseCase;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.tracking")
  public static void injectTracking(NavigationViewActivity instance,
      NavigationViewActivityTracking tracking) {
    instance.tracking = tracking;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.trackingCollector")
  public static void injectTrackingCollector(NavigationViewActivity instance,
      TrackingCollector trackingCollector) {
    instance.trackingCollector = trackingCollector;
  }

  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.userManager")
  public static void injectUserManager(NavigationViewActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Stores the factory itself; no view model is created from it here.
   */
  @InjectedFieldSignature("com.belvibex.verticals.base.activities.NavigationViewActivity.viewModelFactory")
  public static void injectViewModelFactory(NavigationViewActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Runs 28 injections in a fixed order: the base-class injector first, then each field in the
   * order its provider was passed in. Each provider's get() is called exactly once per call. If
   * any get() throws, the fields after it keep their earlier values, and the activity is left
   * partly injected.
   */
  @Override
  public void injectMembers(NavigationViewActivity instance) {
    // This goes through the base class's injector because androidInjector is declared on
    // DaggerAppCompatActivity, not here. It runs first, so the inherited part is filled before the
    // subclass fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // From here on, each call runs get() on its provider and passes the result to the matching
    // setter above. No value is checked, so a provider that returns null leaves that field null.
    injectHttpConfig(instance, httpConfigProvider.get());
    injectParamFieldsController(instance, paramFieldsControllerProvider.get());
    injectParametersController(instance, parametersControllerProvider.get());
    injectCategoriesController(instance, categoriesControllerProvider.get());
    injectSession(instance, sessionProvider.get());
    injectRxBus(instance, rxBusProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectTracking(instance, trackingProvider.get());
    injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackingCollector(instance, trackingCollectorProvider.get());
    // The view model comes straight from its provider, independent of the factory stored two lines
    // earlier.
    injectNavigationActivityViewModel(instance, navigationActivityViewModelProvider.get());
    injectInboxEntryPoint(instance, inboxEntryPointProvider.get());
    injectPostingWebViewExperimentURLBuilder(instance, postingWebViewExperimentURLBuilderProvider.get());
    injectShouldDisplayPostingWebViewUseCase(instance, shouldDisplayPostingWebViewUseCaseProvider.get());
    injectOpenSignInHandler(instance, openSignInHandlerProvider.get());
    injectOpenSignOutHandler(instance, openSignOutHandlerProvider.get());
    injectFeatureFlag(instance, featureFlagProvider.get());
    injectOlxAuth(instance, olxAuthProvider.get());
    injectConsentService(instance, consentServiceProvider.get());
    // authenticationManager was already set at the step above; this sets the separate authManager
    // field.
    injectAuthManager(instance, authManagerProvider.get());
    injectIsUserLoggedUseCase(instance, isUserLoggedUseCaseProvider.get());
    injectIsUserDealer(instance, isUserDealerProvider.get());
    injectNavigationExperiment(instance, navigationExperimentProvider.get());
    // Last write. Once it returns, every field named in this method holds whatever its provider
    // produced on this call.
    injectHomepageEntryPoint(instance, homepageEntryPointProvider.get());
  }
}
