/*
 * Supplies an AbsPostingGraphQLFeatureFlags by asking PostCountryModule.Companion to build it from
 * an OtoPostingGraphQLFeatureFlags. The graph wires this class through create with a Provider for
 * the input. Each get() then pulls the input from that Provider and passes it to the static
 * provide method. Nothing is cached here, so every get() call runs the module method again.
 */
package com.belviria.di.modules;

import com.belviria.domain.flags.AbsPostingGraphQLFeatureFlags;
import com.belviria.domain.flags.OtoPostingGraphQLFeatureFlags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostCountryModule_Companion_ProvideAbsPostingGraphQLFeatureFlagsFactory implements Factory<AbsPostingGraphQLFeatureFlags> {
  // The input is fetched lazily: this Provider is read only inside get(), never when the factory
  // is built.
  private final Provider<OtoPostingGraphQLFeatureFlags> otoPostingGraphQLFeatureFlagsProvider;

  public PostCountryModule_Companion_ProvideAbsPostingGraphQLFeatureFlagsFactory(
      Provider<OtoPostingGraphQLFeatureFlags> otoPostingGraphQLFeatureFlagsProvider) {
    this.otoPostingGraphQLFeatureFlagsProvider = otoPostingGraphQLFeatureFlagsProvider;
  }

  @Override
  public AbsPostingGraphQLFeatureFlags get() {
    return provideAbsPostingGraphQLFeatureFlags(otoPostingGraphQLFeatureFlagsProvider.get());
  }

  public static PostCountryModule_Companion_ProvideAbsPostingGraphQLFeatureFlagsFactory create(
      Provider<OtoPostingGraphQLFeatureFlags> otoPostingGraphQLFeatureFlagsProvider) {
    return new PostCountryModule_Companion_ProvideAbsPostingGraphQLFeatureFlagsFactory(otoPostingGraphQLFeatureFlagsProvider);
  }

  public static AbsPostingGraphQLFeatureFlags provideAbsPostingGraphQLFeatureFlags(
      OtoPostingGraphQLFeatureFlags otoPostingGraphQLFeatureFlags) {
    return Preconditions.checkNotNullFromProvides(PostCountryModule.Companion.provideAbsPostingGraphQLFeatureFlags(otoPostingGraphQLFeatureFlags));
  }
}
