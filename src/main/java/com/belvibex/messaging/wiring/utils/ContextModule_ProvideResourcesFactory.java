/*
 * Dagger-generated factory for the Resources binding. get() resolves a Context and returns its
 * resources through ContextModule, throwing if the result is null. Nothing is cached, and the
 * result follows whichever Context the graph supplies.
 */
package com.belvibex.messaging.wiring.utils;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ContextModule module;

  private final Provider<Context> contextProvider;

  public ContextModule_ProvideResourcesFactory(ContextModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The Context is fetched on each call, so changing the Context binding changes the Resources
    // returned without touching this class.
    return provideResources(module, contextProvider.get());
  }

  public static ContextModule_ProvideResourcesFactory create(ContextModule module, Provider<Context> contextProvider) {
    return new ContextModule_ProvideResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(ContextModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
