/*
 * Dagger Factory that builds StartupViewModel from ten providers: the application, the
 * initialization, staging, login and counter use cases, financing settings, a product string and a
 * re-engagement experiment. The component obtains it through create, which only stores the
 * providers. Each get() resolves every provider and passes the results to newInstance, which calls
 * the StartupViewModel constructor with the same ten values in the same order. newInstance can
 * also be called directly with ready objects when no providers are involved.
 */
package com.belvibex.verticals.cars.startup.viewmodel.viewmodels;

import android.app.Application;

import com.auth.usecase.IsUserLoggedUseCase;
import com.telnezo.domain.UpdateFavouriteAdsCounterUseCase;
import com.belvibex.savedsearch.domain.UpdateSavedSearchCounterUseCase;
import com.belvibex.verticals.cars.ad.detail.financing.domain.usecases.GetFinancingSettings;
import com.belvibex.verticals.cars.startup.experiment.ReengageUserExperiment;
import com.belvibex.verticals.cars.startup.viewmodel.usecases.GetInitializationDataUseCase;
import com.belvibex.verticals.cars.startup.viewmodel.usecases.IsInitializationDoneUseCase;
import com.belvibex.verticals.cars.startup.viewmodel.usecases.IsStagingEnabledUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An empty ScopeMetadata marks the binding as unscoped, so every get() builds a new
 * StartupViewModel. The QualifierMetadata entry records that the BuildFlavor qualifier is applied
 * to one of the injected dependencies.
 */
@ScopeMetadata
@QualifierMetadata("com.common.android.BuildFlavor")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartupViewModel_Factory implements Factory<StartupViewModel> {
  // Providers are kept instead of instances, so no dependency is resolved until get() runs, and
  // each get() asks all of them again.
  private final Provider<Application> applicationProvider;

  private final Provider<IsInitializationDoneUseCase> isInitializationDoneUseCaseProvider;

  private final Provider<GetInitializationDataUseCase> getInitializationDataUseCaseProvider;

  private final Provider<IsStagingEnabledUseCase> isStagingEnabledUseCaseProvider;

  private final Provider<UpdateFavouriteAdsCounterUseCase> updateFavouriteAdsCounterUseCaseProvider;

  private final Provider<UpdateSavedSearchCounterUseCase> updateSavedSearchCounterUseCaseProvider;

  private final Provider<GetFinancingSettings> financingSettingsProvider;

  // Plain String dependency handed to the view model as its product argument; which binding
  // supplies it is decided by the dependency graph, not by this class.
  private final Provider<String> productProvider;

  private final Provider<ReengageUserExperiment> reengageUserExperimentProvider;

  private final Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider;

  // The parameter order here, in create and in newInstance follows one fixed sequence; all ten
  // types differ, so passing a provider in the wrong slot does not compile.
  public StartupViewModel_Factory(Provider<Application> applicationProvider,
      Provider<IsInitializationDoneUseCase> isInitializationDoneUseCaseProvider,
      Provider<GetInitializationDataUseCase> getInitializationDataUseCaseProvider,
      Provider<IsStagingEnabledUseCase> isStagingEnabledUseCaseProvider,
      Provider<UpdateFavouriteAdsCounterUseCase> updateFavouriteAdsCounterUseCaseProvider,
      Provider<UpdateSavedSearchCounterUseCase> updateSavedSearchCounterUseCaseProvider,
      Provider<GetFinancingSettings> financingSettingsProvider, Provider<String> productProvider,
      Provider<ReengageUserExperiment> reengageUserExperimentProvider,
      Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.isInitializationDoneUseCaseProvider = isInitializationDoneUseCaseProvider;
    this.getInitializationDataUseCaseProvider = getInitializationDataUseCaseProvider;
    this.isStagingEnabledUseCaseProvider = isStagingEnabledUseCaseProvider;
    this.updateFavouriteAdsCounterUseCaseProvider = updateFavouriteAdsCounterUseCaseProvider;
    this.updateSavedSearchCounterUseCaseProvider = updateSavedSearchCounterUseCaseProvider;
    this.financingSettingsProvider = financingSettingsProvider;
    this.productProvider = productProvider;
    this.reengageUserExperimentProvider = reengageUserExperimentProvider;
    this.isUserLoggedUseCaseProvider = isUserLoggedUseCaseProvider;
  }

  @Override
  public StartupViewModel get() {
    // Resolves the providers in declaration order, so a provider with side effects runs in that
    // order. With unscoped providers, each call yields fresh use case instances as well as a fresh
    // view model.
    return newInstance(applicationProvider.get(), isInitializationDoneUseCaseProvider.get(), getInitializationDataUseCaseProvider.get(), isStagingEnabledUseCaseProvider.get(), updateFavouriteAdsCounterUseCaseProvider.get(), updateSavedSearchCounterUseCaseProvider.get(), financingSettingsProvider.get(), productProvider.get(), reengageUserExperimentProvider.get(), isUserLoggedUseCaseProvider.get());
  }

  // Static entry point that wires the factory; it wraps the providers and resolves nothing yet.
  public static StartupViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<IsInitializationDoneUseCase> isInitializationDoneUseCaseProvider,
      Provider<GetInitializationDataUseCase> getInitializationDataUseCaseProvider,
      Provider<IsStagingEnabledUseCase> isStagingEnabledUseCaseProvider,
      Provider<UpdateFavouriteAdsCounterUseCase> updateFavouriteAdsCounterUseCaseProvider,
      Provider<UpdateSavedSearchCounterUseCase> updateSavedSearchCounterUseCaseProvider,
      Provider<GetFinancingSettings> financingSettingsProvider, Provider<String> productProvider,
      Provider<ReengageUserExperiment> reengageUserExperimentProvider,
      Provider<IsUserLoggedUseCase> isUserLoggedUseCaseProvider) {
    return new StartupViewModel_Factory(applicationProvider, isInitializationDoneUseCaseProvider, getInitializationDataUseCaseProvider, isStagingEnabledUseCaseProvider, updateFavouriteAdsCounterUseCaseProvider, updateSavedSearchCounterUseCaseProvider, financingSettingsProvider, productProvider, reengageUserExperimentProvider, isUserLoggedUseCaseProvider);
  }

  // Builds the view model from already resolved values, bypassing the providers; the argument list
  // mirrors the StartupViewModel constructor one to one.
  public static StartupViewModel newInstance(Application application,
      IsInitializationDoneUseCase isInitializationDoneUseCase,
      GetInitializationDataUseCase getInitializationDataUseCase,
      IsStagingEnabledUseCase isStagingEnabledUseCase,
      UpdateFavouriteAdsCounterUseCase updateFavouriteAdsCounterUseCase,
      UpdateSavedSearchCounterUseCase updateSavedSearchCounterUseCase,
      GetFinancingSettings financingSettings, String product,
      ReengageUserExperiment reengageUserExperiment, IsUserLoggedUseCase isUserLoggedUseCase) {
    return new StartupViewModel(application, isInitializationDoneUseCase, getInitializationDataUseCase, isStagingEnabledUseCase, updateFavouriteAdsCounterUseCase, updateSavedSearchCounterUseCase, financingSettings, product, reengageUserExperiment, isUserLoggedUseCase);
  }
}
