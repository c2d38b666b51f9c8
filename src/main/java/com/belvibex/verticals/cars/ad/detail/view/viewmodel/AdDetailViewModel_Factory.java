/*
 * Builds AdDetailViewModel instances for Dagger from six providers: a coroutine dispatcher, a
 * financing handler, an event tracker, a mapper, a financing URL builder and a flavor string. get
 * pulls one value from each provider and passes them to newInstance, which calls the view model's
 * constructor in the same argument order; create wraps the providers into a factory.
 */
package com.belvibex.verticals.cars.ad.detail.view.viewmodel;

import com.belvibex.tracking.implementation.EventTracker;
import com.belvibex.verticals.cars.ad.detail.financing.FinancingHandler;
import com.belvibex.verticals.cars.ad.detail.financing.domain.FinancingAdUrlBuilder;
import com.belvibex.verticals.cars.ad.detail.view.viewmodel.mapper.AdDetailDSAMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Lists the qualifiers found on the view model's constructor parameters, which let Dagger choose
 * among several bindings of one type, such as more than one CoroutineDispatcher or String; the
 * empty ScopeMetadata records that the view model carries no scope.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.common.coroutines.IoDispatcher",
    "com.belvibex.verticals.cars.ad.detail.financing.di.FinancingScreenAdDetail",
    "com.common.android.BuildFlavor"
})
@DaggerGenerated
public final class AdDetailViewModel_Factory implements Factory<AdDetailViewModel> {
  private final Provider<CoroutineDispatcher> defaultScopeProvider;

  private final Provider<FinancingHandler> financingHandlerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<AdDetailDSAMapper> adDetailDSAMapperProvider;

  private final Provider<FinancingAdUrlBuilder> financingAdUrlBuilderProvider;

  // A bare String, so only a qualifier keeps it apart from other String bindings.
  private final Provider<String> flavorProvider;

  public AdDetailViewModel_Factory(Provider<CoroutineDispatcher> defaultScopeProvider,
      Provider<FinancingHandler> financingHandlerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<AdDetailDSAMapper> adDetailDSAMapperProvider,
      Provider<FinancingAdUrlBuilder> financingAdUrlBuilderProvider, Provider<String> flavorProvider) {
    this.defaultScopeProvider = defaultScopeProvider;
    this.financingHandlerProvider = financingHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.adDetailDSAMapperProvider = adDetailDSAMapperProvider;
    this.financingAdUrlBuilderProvider = financingAdUrlBuilderProvider;
    this.flavorProvider = flavorProvider;
  }

  // Nothing is cached: each call asks all six providers again and returns a new view model, so
  // reusing one is up to the caller.
  @Override
  public AdDetailViewModel get() {
    return newInstance(defaultScopeProvider.get(), financingHandlerProvider.get(), eventTrackerProvider.get(), adDetailDSAMapperProvider.get(), financingAdUrlBuilderProvider.get(), flavorProvider.get());
  }

  public static AdDetailViewModel_Factory create(
      Provider<CoroutineDispatcher> defaultScopeProvider,
      Provider<FinancingHandler> financingHandlerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<AdDetailDSAMapper> adDetailDSAMapperProvider,
      Provider<FinancingAdUrlBuilder> financingAdUrlBuilderProvider,
      Provider<String> flavorProvider) {
    return new AdDetailViewModel_Factory(defaultScopeProvider, financingHandlerProvider, eventTrackerProvider, adDetailDSAMapperProvider, financingAdUrlBuilderProvider, flavorProvider);
  }

  // Static, so a view model can be built from explicit values without any providers; the argument
  // order matches the constructor exactly.
  public static AdDetailViewModel newInstance(CoroutineDispatcher defaultScope,
      FinancingHandler financingHandler, EventTracker eventTracker,
      AdDetailDSAMapper adDetailDSAMapper, FinancingAdUrlBuilder financingAdUrlBuilder,
      String flavor) {
    return new AdDetailViewModel(defaultScope, financingHandler, eventTracker, adDetailDSAMapper, financingAdUrlBuilder, flavor);
  }
}
