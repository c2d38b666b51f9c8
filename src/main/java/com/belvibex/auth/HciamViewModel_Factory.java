/*
 * Creates HciamViewModel instances for Dagger from eight providers. get() resolves every provider
 * on each call and forwards the values to newInstance, which invokes the HciamViewModel
 * constructor. Because the scope annotation is empty, nothing is cached here, so each get() yields
 * a new view model.
 */
package com.belvibex.auth;

import com.belvibex.auth.provider.AuthTrackingParamsProvider;
import com.belvibex.auth.usecase.HandleSessionEndUseCase;
import com.belvibex.auth.usecase.HandleSessionStartUseCase;
import com.belvibex.tracking.implementation.EventTracker;
import com.norravia.authentication.OlxAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier names recorded here have to match the component's bindings for the dispatcher and
 * flag dependencies to resolve.
 */
@ScopeMetadata
@QualifierMetadata({"com.dispatchers.IoDispatcher", "javax.inject.Named"})
@DaggerGenerated
public final class HciamViewModel_Factory implements Factory<HciamViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<OlxAuth> olxAuthProvider;

  private final Provider<EventTracker> trackerProvider;

  private final Provider<HandleSessionStartUseCase> handleSessionStartUseCaseProvider;

  private final Provider<HandleSessionEndUseCase> handleSessionEndUseCaseProvider;

  private final Provider<AuthTrackingParamsProvider> authTrackingParamsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // The flag arrives as a boxed Boolean but newInstance takes a primitive boolean. If this
  // provider returns null, the unboxing in get() throws a NullPointerException.
  private final Provider<Boolean> singleAuthApiFeatureFlagProvider;

  public HciamViewModel_Factory(Provider<AuthManager> authManagerProvider,
      Provider<OlxAuth> olxAuthProvider, Provider<EventTracker> trackerProvider,
      Provider<HandleSessionStartUseCase> handleSessionStartUseCaseProvider,
      Provider<HandleSessionEndUseCase> handleSessionEndUseCaseProvider,
      Provider<AuthTrackingParamsProvider> authTrackingParamsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<Boolean> singleAuthApiFeatureFlagProvider) {
    this.authManagerProvider = authManagerProvider;
    this.olxAuthProvider = olxAuthProvider;
    this.trackerProvider = trackerProvider;
    this.handleSessionStartUseCaseProvider = handleSessionStartUseCaseProvider;
    this.handleSessionEndUseCaseProvider = handleSessionEndUseCaseProvider;
    this.authTrackingParamsProvider = authTrackingParamsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.singleAuthApiFeatureFlagProvider = singleAuthApiFeatureFlagProvider;
  }

  @Override
  public HciamViewModel get() {
    // Argument order mirrors the newInstance parameters one to one. Each call queries every
    // provider once, so a provider with unscoped bindings hands fresh objects to each new view
    // model.
    return newInstance(authManagerProvider.get(), olxAuthProvider.get(), trackerProvider.get(), handleSessionStartUseCaseProvider.get(), handleSessionEndUseCaseProvider.get(), authTrackingParamsProvider.get(), ioDispatcherProvider.get(), singleAuthApiFeatureFlagProvider.get());
  }

  // Static factory that matches the constructor argument for argument.
  public static HciamViewModel_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<OlxAuth> olxAuthProvider, Provider<EventTracker> trackerProvider,
      Provider<HandleSessionStartUseCase> handleSessionStartUseCaseProvider,
      Provider<HandleSessionEndUseCase> handleSessionEndUseCaseProvider,
      Provider<AuthTrackingParamsProvider> authTrackingParamsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<Boolean> singleAuthApiFeatureFlagProvider) {
    return new HciamViewModel_Factory(authManagerProvider, olxAuthProvider, trackerProvider, handleSessionStartUseCaseProvider, handleSessionEndUseCaseProvider, authTrackingParamsProvider, ioDispatcherProvider, singleAuthApiFeatureFlagProvider);
  }

  // Builds the view model straight from already-resolved values and bypasses the providers. This
  // is useful where the caller already holds the instances.
  public static HciamViewModel newInstance(AuthManager authManager, OlxAuth olxAuth,
      EventTracker tracker, HandleSessionStartUseCase handleSessionStartUseCase,
      HandleSessionEndUseCase handleSessionEndUseCase,
      AuthTrackingParamsProvider authTrackingParamsProvider, CoroutineDispatcher ioDispatcher,
      boolean singleAuthApiFeatureFlag) {
    return new HciamViewModel(authManager, olxAuth, tracker, handleSessionStartUseCase, handleSessionEndUseCase, authTrackingParamsProvider, ioDispatcher, singleAuthApiFeatureFlag);
  }
}
