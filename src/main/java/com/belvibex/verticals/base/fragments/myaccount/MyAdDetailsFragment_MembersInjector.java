/*
 * Fills the injectable fields of a MyAdDetailsFragment from ten providers. Instances come from
 * create or the constructor, and both only store the providers. injectMembers asks each provider
 * for a value once per call. Eight values go through the static setters of
 * LoadDataFragment_MembersInjector, which fill fields the fragment inherits. The last two go to
 * the fragment's own fields through the static methods here. Whether get returns a shared object
 * or a new one is decided by each provider, not by this class.
 */
package com.belvibex.verticals.base.fragments.myaccount;

import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.fragments.LoadDataFragment_MembersInjector;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.rx.RxBus;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.belviria.domain.experiment.PostingWebViewExperimentUTMBuilder;
import com.belviria.domain.usecase.ShouldDisplayPostingWebViewUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyAdDetailsFragment_MembersInjector implements MembersInjector<MyAdDetailsFragment> {
  /**
   * There is one provider per injected dependency, held unresolved so that nothing is built until
   * injectMembers runs.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<CategoriesController> categoriesControllerProvider;

  private final Provider<CarsTracker> carsTrackerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CarsNetworkFacade> carsNetworkFacadeProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ParametersController> parametersControllerProvider;

  private final Provider<ParamFieldsController> paramFieldsControllerProvider;

  private final Provider<PostingWebViewExperimentUTMBuilder> postingWebViewExperimentUTMBuilderProvider;

  private final Provider<ShouldDisplayPostingWebViewUseCase> shouldDisplayPostingWebViewUseCaseProvider;

  /**
   * Stores the providers without calling get, so creating the injector builds none of the
   * dependencies.
   */
  public MyAdDetailsFragment_MembersInjector(Provider<RxBus> rxBusProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<CarsTracker> carsTrackerProvider, Provider<UserManager> userManagerProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<PostingWebViewExperimentUTMBuilder> postingWebViewExperimentUTMBuilderProvider,
      Provider<ShouldDisplayPostingWebViewUseCase> shouldDisplayPostingWebViewUseCaseProvider) {
    this.rxBusProvider = rxBusProvider;
    this.categoriesControllerProvider = categoriesControllerProvider;
    this.carsTrackerProvider = carsTrackerProvider;
    this.userManagerProvider = userManagerProvider;
    this.carsNetworkFacadeProvider = carsNetworkFacadeProvider;
    this.appConfigProvider = appConfigProvider;
    this.parametersControllerProvider = parametersControllerProvider;
    this.paramFieldsControllerProvider = paramFieldsControllerProvider;
    this.postingWebViewExperimentUTMBuilderProvider = postingWebViewExperimentUTMBuilderProvider;
    this.shouldDisplayPostingWebViewUseCaseProvider = shouldDisplayPostingWebViewUseCaseProvider;
  }

  /**
   * Static factory equivalent to the constructor; it returns the interface type, so callers only
   * see injectMembers.
   */
  public static MembersInjector<MyAdDetailsFragment> create(Provider<RxBus> rxBusProvider,
      Provider<CategoriesController> categoriesControllerProvider,
      Provider<CarsTracker> carsTrackerProvider, Provider<UserManager> userManagerProvider,
      Provider<CarsNetworkFacade> carsNetworkFacadeProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ParametersController> parametersControllerProvider,
      Provider<ParamFieldsController> paramFieldsControllerProvider,
      Provider<PostingWebViewExperimentUTMBuilder> postingWebViewExperimentUTMBuilderProvider,
      Provider<ShouldDisplayPostingWebViewUseCase> shouldDisplayPostingWebViewUseCaseProvider) {
    return new MyAdDetailsFragment_MembersInjector(rxBusProvider, categoriesControllerProvider, carsTrackerProvider, userManagerProvider, carsNetworkFacadeProvider, appConfigProvider, parametersControllerProvider, paramFieldsControllerProvider, postingWebViewExperimentUTMBuilderProvider, shouldDisplayPostingWebViewUseCaseProvider);
  }

  @Override
  public void injectMembers(MyAdDetailsFragment instance) {
    // Inherited fields are set first through the parent injector, before the two fields declared
    // on MyAdDetailsFragment itself.
    LoadDataFragment_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    LoadDataFragment_MembersInjector.injectCategoriesController(instance, categoriesControllerProvider.get());
    LoadDataFragment_MembersInjector.injectCarsTracker(instance, carsTrackerProvider.get());
    LoadDataFragment_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    LoadDataFragment_MembersInjector.injectCarsNetworkFacade(instance, carsNetworkFacadeProvider.get());
    LoadDataFragment_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    LoadDataFragment_MembersInjector.injectParametersController(instance, parametersControllerProvider.get());
    LoadDataFragment_MembersInjector.injectParamFieldsController(instance, paramFieldsControllerProvider.get());
    // These two providers are read last; each get call happens here, so a single injection asks
    // every provider exactly once.
    injectPostingWebViewExperimentUTMBuilder(instance, postingWebViewExperimentUTMBuilderProvider.get());
    injectShouldDisplayPostingWebViewUseCase(instance, shouldDisplayPostingWebViewUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and reachable from this package;
   * the annotation records the full name of the target field for the injection framework.
   */
  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.myaccount.MyAdDetailsFragment.postingWebViewExperimentUTMBuilder")
  public static void injectPostingWebViewExperimentUTMBuilder(MyAdDetailsFragment instance,
      PostingWebViewExperimentUTMBuilder postingWebViewExperimentUTMBuilder) {
    instance.postingWebViewExperimentUTMBuilder = postingWebViewExperimentUTMBuilder;
  }

  /**
   * Same pattern as the setter above; the value is stored as given, with no null check here.
   */
  @InjectedFieldSignature("com.belvibex.verticals.base.fragments.myaccount.MyAdDetailsFragment.shouldDisplayPostingWebViewUseCase")
  public static void injectShouldDisplayPostingWebViewUseCase(MyAdDetailsFragment instance,
      ShouldDisplayPostingWebViewUseCase shouldDisplayPostingWebViewUseCase) {
    instance.shouldDisplayPostingWebViewUseCase = shouldDisplayPostingWebViewUseCase;
  }
}
