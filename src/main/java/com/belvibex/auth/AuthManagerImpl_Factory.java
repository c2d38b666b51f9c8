/*
 * Builds a fully wired AuthManagerImpl for Dagger from twelve dependency providers. The
 * constructor only stores the providers. get() resolves each provider once and passes the values
 * to newInstance, which calls the AuthManagerImpl constructor directly. The static create and
 * newInstance methods let wiring code build the factory, or the object itself, without calling the
 * constructor.
 */
package com.belvibex.auth;

import com.belvibex.auth.exception.AuthExceptionMapper;
import com.belvibex.auth.logout.LogoutService;
import com.belvibex.auth.provider.AuthTrackingParamsProvider;
import com.belvibex.auth.viewer.ViewerMapper;
import com.belvibex.auth.viewer.ViewerService;
import com.belvibex.domain.KeyValueStorage;
import com.belvibex.domain.auth.TokenStorage;
import com.belvibex.infrastructure.LoggerInterface;
import com.belvibex.infrastructure.notifications.FirebaseService;
import com.norravia.authentication.OlxAuth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * An empty scope annotation means this factory keeps no cached instance, and every get() call
 * builds a new AuthManagerImpl. The qualifier name recorded on the next line must match a binding
 * the component provides, or resolution fails.
 */
@ScopeMetadata
@QualifierMetadata("com.belvibex.auth.di.AuthCoroutineScope")
@DaggerGenerated
public final class AuthManagerImpl_Factory implements Factory<AuthManagerImpl> {
  /**
   * Each field holds a Provider, not a resolved value, so no dependency is created until get()
   * runs. Whether a provider returns a shared or a fresh object depends on its own binding, not on
   * this class.
   */
  private final Provider<OlxAuth> olxAuthProvider;

  private final Provider<AuthTrackingParamsProvider> authTrackingParamsProvider;

  private final Provider<LoggerInterface> loggerProvider;

  private final Provider<LogoutService> logoutServiceProvider;

  private final Provider<ViewerService> viewerServiceProvider;

  private final Provider<AuthExceptionMapper> authExceptionMapperProvider;

  private final Provider<ViewerMapper> viewerMapperProvider;

  private final Provider<FirebaseService> firebaseServiceProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<KeyValueStorage> keyValueStorageProvider;

  private final Provider<AuthEventListener> authEventListenerProvider;

  /**
   * Resolved last in get() and passed as the final constructor argument to AuthManagerImpl.
   */
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Only stores the references: it does not check for null and calls no provider. A missing
   * binding therefore shows up only on the first get().
   */
  public AuthManagerImpl_Factory(Provider<OlxAuth> olxAuthProvider,
      Provider<AuthTrackingParamsProvider> authTrackingParamsProvider,
      Provider<LoggerInterface> loggerProvider, Provider<LogoutService> logoutServiceProvider,
      Provider<ViewerService> viewerServiceProvider,
      Provider<AuthExceptionMapper> authExceptionMapperProvider,
      Provider<ViewerMapper> viewerMapperProvider,
      Provider<FirebaseService> firebaseServiceProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<KeyValueStorage> keyValueStorageProvider,
      Provider<AuthEventListener> authEventListenerProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.olxAuthProvider = olxAuthProvider;
    this.authTrackingParamsProvider = authTrackingParamsProvider;
    this.loggerProvider = loggerProvider;
    this.logoutServiceProvider = logoutServiceProvider;
    this.viewerServiceProvider = viewerServiceProvider;
    this.authExceptionMapperProvider = authExceptionMapperProvider;
    this.viewerMapperProvider = viewerMapperProvider;
    this.firebaseServiceProvider = firebaseServiceProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.keyValueStorageProvider = keyValueStorageProvider;
    this.authEventListenerProvider = authEventListenerProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public AuthManagerImpl get() {
    // The order of the get() calls must match the parameter order of newInstance and of the
    // AuthManagerImpl constructor, because several parameters could be mixed up without a type
    // error. All twelve providers are queried on every call, and an exception from any of them
    // ends the call without creating an instance.
    return newInstance(olxAuthProvider.get(), authTrackingParamsProvider.get(), loggerProvider.get(), logoutServiceProvider.get(), viewerServiceProvider.get(), authExceptionMapperProvider.get(), viewerMapperProvider.get(), firebaseServiceProvider.get(), tokenStorageProvider.get(), keyValueStorageProvider.get(), authEventListenerProvider.get(), scopeProvider.get());
  }

  /**
   * Static twin of the constructor with identical arguments, so component code can build the
   * factory through a method call.
   */
  public static AuthManagerImpl_Factory create(Provider<OlxAuth> olxAuthProvider,
      Provider<AuthTrackingParamsProvider> authTrackingParamsProvider,
      Provider<LoggerInterface> loggerProvider, Provider<LogoutService> logoutServiceProvider,
      Provider<ViewerService> viewerServiceProvider,
      Provider<AuthExceptionMapper> authExceptionMapperProvider,
      Provider<ViewerMapper> viewerMapperProvider,
      Provider<FirebaseService> firebaseServiceProvider,
      Provider<TokenStorage> tokenStorageProvider, Provider<KeyValueStorage> keyValueStorageProvider,
      Provider<AuthEventListener> authEventListenerProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new AuthManagerImpl_Factory(olxAuthProvider, authTrackingParamsProvider, loggerProvider, logoutServiceProvider, viewerServiceProvider, authExceptionMapperProvider, viewerMapperProvider, firebaseServiceProvider, tokenStorageProvider, keyValueStorageProvider, authEventListenerProvider, scopeProvider);
  }

  /**
   * Takes values that are already resolved and skips the providers entirely. Callers such as tests
   * can use it to build an AuthManagerImpl from their own instances.
   */
  public static AuthManagerImpl newInstance(OlxAuth olxAuth,
      AuthTrackingParamsProvider authTrackingParamsProvider, LoggerInterface logger,
      LogoutService logoutService, ViewerService viewerService,
      AuthExceptionMapper authExceptionMapper, ViewerMapper viewerMapper,
      FirebaseService firebaseService, TokenStorage tokenStorage,
      KeyValueStorage keyValueStorage, AuthEventListener authEventListener,
      CoroutineScope scope) {
    return new AuthManagerImpl(olxAuth, authTrackingParamsProvider, logger, logoutService, viewerService, authExceptionMapper, viewerMapper, firebaseService, tokenStorage, keyValueStorage, authEventListener, scope);
  }
}
