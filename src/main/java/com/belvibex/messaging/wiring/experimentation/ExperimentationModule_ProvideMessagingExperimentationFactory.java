/*
 * Dagger-generated factory that turns the ExperimentationModule binding into a Provider. get()
 * first resolves MessagingExperimentationProvider from its own Provider, then passes it to the
 * module's method through the static helper, which throws if the module returned null. The empty
 * ScopeMetadata marks the binding unscoped, so nothing here caches and each get() repeats the
 * whole chain.
 */
package com.belvibex.messaging.wiring.experimentation;

import com.belvibex.messaging.experimentation.MessagingExperimentation;
import com.belvibex.messaging.experimentation.MessagingExperimentationProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExperimentationModule_ProvideMessagingExperimentationFactory implements Factory<MessagingExperimentation> {
  private final ExperimentationModule module;

  private final Provider<MessagingExperimentationProvider> providerProvider;

  public ExperimentationModule_ProvideMessagingExperimentationFactory(ExperimentationModule module, Provider<MessagingExperimentationProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MessagingExperimentation get() {
    // The dependency is fetched inside get(), not in the constructor, so each call uses whatever
    // the provider's binding yields at that moment.
    return provideMessagingExperimentation(module, providerProvider.get());
  }

  public static ExperimentationModule_ProvideMessagingExperimentationFactory create(ExperimentationModule module, Provider<MessagingExperimentationProvider> providerProvider) {
    return new ExperimentationModule_ProvideMessagingExperimentationFactory(module, providerProvider);
  }

  public static MessagingExperimentation provideMessagingExperimentation(ExperimentationModule instance, MessagingExperimentationProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessagingExperimentation(provider));
  }
}
