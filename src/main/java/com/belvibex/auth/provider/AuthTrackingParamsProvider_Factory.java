/*
 * Builds AuthTrackingParamsProvider objects by resolving a SessionProvider and passing it to the
 * constructor. get() makes a new object on each call, while newInstance() serves callers that
 * already hold a SessionProvider.
 */
package com.belvibex.auth.provider;

import com.belvibex.tracking.implementation.SessionProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthTrackingParamsProvider_Factory implements Factory<AuthTrackingParamsProvider> {
  private final Provider<SessionProvider> sessionProvider;

  public AuthTrackingParamsProvider_Factory(Provider<SessionProvider> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AuthTrackingParamsProvider get() {
    // The session provider is resolved here, once for each created object, not when the factory is
    // made.
    return newInstance(sessionProvider.get());
  }

  public static AuthTrackingParamsProvider_Factory create(
      Provider<SessionProvider> sessionProvider) {
    return new AuthTrackingParamsProvider_Factory(sessionProvider);
  }

  public static AuthTrackingParamsProvider newInstance(SessionProvider sessionProvider) {
    return new AuthTrackingParamsProvider(sessionProvider);
  }
}
