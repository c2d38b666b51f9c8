/*
 * Dagger factory that builds AuthEventListenerImpl from seven dependencies, each supplied through
 * its own Provider. The constructor and create only store the providers, and nothing is resolved
 * until get() runs. Each get() then asks every provider for a value, in constructor-parameter
 * order, and passes the results to newInstance, which calls the listener's constructor directly.
 * The factory keeps no built instance, so repeated get() calls each construct a new listener. The
 * injected objects themselves are new or shared only as their own providers decide.
 */
package com.auth;

import com.telnezo.domain.RemoveAllFavouriteAdsCounterUseCase;
import com.telnezo.domain.UpdateFavouriteAdsCounterUseCase;
import com.belvibex.domain.EventBus;
import com.belvibex.savedsearch.domain.RemoveSavedSearchCounterUseCase;
import com.belvibex.savedsearch.domain.UpdateSavedSearchCounterUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The empty ScopeMetadata records no scope for this binding. QualifierMetadata names the two
 * qualifier annotations that pick which dispatcher and which coroutine scope bindings are
 * injected.
 */
@ScopeMetadata
@QualifierMetadata({"com.common.coroutines.IoDispatcher", "com.belvibex.auth.di.AuthCoroutineScope"})
@DaggerGenerated
public final class AuthEventListenerImpl_Factory implements Factory<AuthEventListenerImpl> {
  // Providers are stored instead of values so that each dependency is resolved lazily, on every
  // get() call.
  private final Provider<EventBus> eventBusProvider;

  private final Provider<UpdateFavouriteAdsCounterUseCase> updateFavouriteAdsCounterUseCaseProvider;

  private final Provider<UpdateSavedSearchCounterUseCase> updateSavedSearchCounterUseCaseProvider;

  private final Provider<RemoveAllFavouriteAdsCounterUseCase> removeAllFavouriteAdsCounterUseCaseProvider;

  private final Provider<RemoveSavedSearchCounterUseCase> removeSavedSearchCounterUseCaseProvider;

  // This provider is bound under the IoDispatcher qualifier listed above, not under an unqualified
  // CoroutineDispatcher.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // This provider is bound under the AuthCoroutineScope qualifier, so it gets that specific scope
  // rather than any CoroutineScope.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  // Only stores references: no provider is called and none is null-checked at this point.
  public AuthEventListenerImpl_Factory(Provider<EventBus> eventBusProvider,
      Provider<UpdateFavouriteAdsCounterUseCase> updateFavouriteAdsCounterUseCaseProvider,
      Provider<UpdateSavedSearchCounterUseCase> updateSavedSearchCounterUseCaseProvider,
      Provider<RemoveAllFavouriteAdsCounterUseCase> removeAllFavouriteAdsCounterUseCaseProvider,
      Provider<RemoveSavedSearchCounterUseCase> removeSavedSearchCounterUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.eventBusProvider = eventBusProvider;
    this.updateFavouriteAdsCounterUseCaseProvider = updateFavouriteAdsCounterUseCaseProvider;
    this.updateSavedSearchCounterUseCaseProvider = updateSavedSearchCounterUseCaseProvider;
    this.removeAllFavouriteAdsCounterUseCaseProvider = removeAllFavouriteAdsCounterUseCaseProvider;
    this.removeSavedSearchCounterUseCaseProvider = removeSavedSearchCounterUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public AuthEventListenerImpl get() {
    // The arguments must stay in the exact order of the newInstance parameters. Each provider's
    // get() runs once per call, so a provider that creates new objects yields fresh dependencies
    // for every listener built.
    return newInstance(eventBusProvider.get(), updateFavouriteAdsCounterUseCaseProvider.get(), updateSavedSearchCounterUseCaseProvider.get(), removeAllFavouriteAdsCounterUseCaseProvider.get(), removeSavedSearchCounterUseCaseProvider.get(), ioDispatcherProvider.get(), coroutineScopeProvider.get());
  }

  // Static entry point that is equivalent to the constructor, taking the same seven providers in
  // the same order.
  public static AuthEventListenerImpl_Factory create(Provider<EventBus> eventBusProvider,
      Provider<UpdateFavouriteAdsCounterUseCase> updateFavouriteAdsCounterUseCaseProvider,
      Provider<UpdateSavedSearchCounterUseCase> updateSavedSearchCounterUseCaseProvider,
      Provider<RemoveAllFavouriteAdsCounterUseCase> removeAllFavouriteAdsCounterUseCaseProvider,
      Provider<RemoveSavedSearchCounterUseCase> removeSavedSearchCounterUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new AuthEventListenerImpl_Factory(eventBusProvider, updateFavouriteAdsCounterUseCaseProvider, updateSavedSearchCounterUseCaseProvider, removeAllFavouriteAdsCounterUseCaseProvider, removeSavedSearchCounterUseCaseProvider, ioDispatcherProvider, coroutineScopeProvider);
  }

  // Builds the listener from values already in hand, bypassing the providers. The argument order
  // must match AuthEventListenerImpl's constructor, because swapping the two use-case types would
  // not compile but reordering the remaining positions would break wiring.
  public static AuthEventListenerImpl newInstance(EventBus eventBus,
      UpdateFavouriteAdsCounterUseCase updateFavouriteAdsCounterUseCase,
      UpdateSavedSearchCounterUseCase updateSavedSearchCounterUseCase,
      RemoveAllFavouriteAdsCounterUseCase removeAllFavouriteAdsCounterUseCase,
      RemoveSavedSearchCounterUseCase removeSavedSearchCounterUseCase,
      CoroutineDispatcher ioDispatcher, CoroutineScope coroutineScope) {
    return new AuthEventListenerImpl(eventBus, updateFavouriteAdsCounterUseCase, updateSavedSearchCounterUseCase, removeAllFavouriteAdsCounterUseCase, removeSavedSearchCounterUseCase, ioDispatcher, coroutineScope);
  }
}
