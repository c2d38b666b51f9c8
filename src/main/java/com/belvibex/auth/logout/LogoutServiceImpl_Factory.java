/*
 * Creates LogoutServiceImpl instances for dependency injection. The logger is resolved before it
 * is handed over, but the AuthApi is passed on as its provider, so the service controls when, and
 * how often, the API is fetched. get() builds a new service on every call.
 */
package com.belvibex.auth.logout;

import com.belvibex.infrastructure.LoggerInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.belvibex.infrastructure.auth.AuthApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LogoutServiceImpl_Factory implements Factory<LogoutServiceImpl> {
  /**
   * Handed through unresolved: this class never calls authApiProvider.get().
   */
  private final Provider<AuthApi> authApiProvider;

  private final Provider<LoggerInterface> loggerProvider;

  public LogoutServiceImpl_Factory(Provider<AuthApi> authApiProvider,
      Provider<LoggerInterface> loggerProvider) {
    this.authApiProvider = authApiProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LogoutServiceImpl get() {
    return newInstance(authApiProvider, loggerProvider.get());
  }

  public static LogoutServiceImpl_Factory create(Provider<AuthApi> authApiProvider,
      Provider<LoggerInterface> loggerProvider) {
    return new LogoutServiceImpl_Factory(authApiProvider, loggerProvider);
  }

  public static LogoutServiceImpl newInstance(Provider<AuthApi> authApi,
      LoggerInterface logger) {
    return new LogoutServiceImpl(authApi, logger);
  }
}
