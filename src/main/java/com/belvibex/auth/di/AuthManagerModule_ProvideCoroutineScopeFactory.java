/*
 * Builds the authentication coroutine scope for dependency injection. get() takes a dispatcher
 * from the injected provider on every call and passes it, with the stored module, to the static
 * provideCoroutineScope. That method delegates to the module and rejects a null result. The
 * constructor and create() only store their two inputs, so no dispatcher is resolved until get()
 * runs.
 */
package com.belvibex.auth.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata({
    "com.belvibex.auth.di.AuthCoroutineScope",
    "com.dispatchers.IoDispatcher"
})
@ScopeMetadata
public final class AuthManagerModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final AuthManagerModule module;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AuthManagerModule_ProvideCoroutineScopeFactory(AuthManagerModule module,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Nothing is cached here, so each call yields whatever the module returns for a freshly
    // provided dispatcher.
    return provideCoroutineScope(module, ioDispatcherProvider.get());
  }

  public static AuthManagerModule_ProvideCoroutineScopeFactory create(AuthManagerModule module,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AuthManagerModule_ProvideCoroutineScopeFactory(module, ioDispatcherProvider);
  }

  public static CoroutineScope provideCoroutineScope(AuthManagerModule instance,
      CoroutineDispatcher ioDispatcher) {
    // Throws if the module method returns null, so callers never receive a null scope.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope(ioDispatcher));
  }
}
