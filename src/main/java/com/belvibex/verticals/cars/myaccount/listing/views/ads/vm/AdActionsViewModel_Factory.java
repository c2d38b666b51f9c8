/*
 * Builds AdActionsViewModel instances for Dagger from four injected providers: an ad repository, a
 * cars tracker, a posting web view display use case and a UTM builder for the posting web view
 * experiment. The graph obtains the factory through create. Each get call pulls a value from every
 * provider and passes them to newInstance, which calls the constructor. Providers are queried on
 * every get, so each view model receives whatever instances the providers hand out at that moment,
 * scoped or fresh.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.ads.vm;

import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.myaccount.listing.repos.ad.AdRepository;
import com.belviria.domain.experiment.PostingWebViewExperimentUTMBuilder;
import com.belviria.domain.usecase.ShouldDisplayPostingWebViewUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdActionsViewModel_Factory implements Factory<AdActionsViewModel> {
  /**
   * Held as a provider rather than a resolved value, so the repository is obtained only when get
   * runs.
   */
  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<CarsTracker> carsTrackerProvider;

  private final Provider<ShouldDisplayPostingWebViewUseCase> shouldDisplayPostingWebViewUseCaseProvider;

  private final Provider<PostingWebViewExperimentUTMBuilder> postingWebViewExperimentUTMBuilderProvider;

  public AdActionsViewModel_Factory(Provider<AdRepository> adRepositoryProvider,
      Provider<CarsTracker> carsTrackerProvider,
      Provider<ShouldDisplayPostingWebViewUseCase> shouldDisplayPostingWebViewUseCaseProvider,
      Provider<PostingWebViewExperimentUTMBuilder> postingWebViewExperimentUTMBuilderProvider) {
    this.adRepositoryProvider = adRepositoryProvider;
    this.carsTrackerProvider = carsTrackerProvider;
    this.shouldDisplayPostingWebViewUseCaseProvider = shouldDisplayPostingWebViewUseCaseProvider;
    this.postingWebViewExperimentUTMBuilderProvider = postingWebViewExperimentUTMBuilderProvider;
  }

  @Override
  public AdActionsViewModel get() {
    // Argument order must match the AdActionsViewModel constructor (repository, tracker, use case,
    // UTM builder), and a new view model is built on each call.
    return newInstance(adRepositoryProvider.get(), carsTrackerProvider.get(), shouldDisplayPostingWebViewUseCaseProvider.get(), postingWebViewExperimentUTMBuilderProvider.get());
  }

  public static AdActionsViewModel_Factory create(
      Provider<AdRepository> adRepositoryProvider,
      Provider<CarsTracker> carsTrackerProvider,
      Provider<ShouldDisplayPostingWebViewUseCase> shouldDisplayPostingWebViewUseCaseProvider,
      Provider<PostingWebViewExperimentUTMBuilder> postingWebViewExperimentUTMBuilderProvider) {
    return new AdActionsViewModel_Factory(adRepositoryProvider, carsTrackerProvider, shouldDisplayPostingWebViewUseCaseProvider, postingWebViewExperimentUTMBuilderProvider);
  }

  /**
   * Builds the view model straight from already resolved dependencies, so callers that hold the
   * instances can skip the providers entirely.
   */
  public static AdActionsViewModel newInstance(AdRepository adRepository,
      CarsTracker carsTracker,
      ShouldDisplayPostingWebViewUseCase shouldDisplayPostingWebViewUseCase,
      PostingWebViewExperimentUTMBuilder postingWebViewExperimentUTMBuilder) {
    return new AdActionsViewModel(adRepository, carsTracker, shouldDisplayPostingWebViewUseCase, postingWebViewExperimentUTMBuilder);
  }
}
